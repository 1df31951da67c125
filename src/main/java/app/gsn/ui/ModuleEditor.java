/*
 * Hit-tests a point against the marker square in the top-left corner of a module shape.
 */
package app.gsn.ui;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.Point2D;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The editor context of a module shape.
 */
public class ModuleEditor extends ContextEditor {
    /**
     * The size of the marker, the tab at the top-left corner of the shape.
     */
    private static final double MARKER_SIZE = 20;

    public ModuleEditor(DiagramView view, DiagramElement element) {
        super(view, element);
    }

    /**
     * True when the point lies on the marker that opens the module's diagram.
     */
    public boolean isOnMarker(Point2D point) {
        // A shape with no bounds has no marker, so the test is false; the edges count, so with
        // bounds at (100, 40) any point with x from 100 to 120 and y from 40 to 60 hits.
        Bounds bounds = ((Shape) getTargetElement()).getBounds();
        return bounds != null
                && point.getX() >= bounds.getX() && point.getX() <= bounds.getX() + MARKER_SIZE
                && point.getY() >= bounds.getY() && point.getY() <= bounds.getY() + MARKER_SIZE;
    }
}
