// Stand-in of the host modelling platform (headless).
package net.dalvavo.ui.control.mode;

import java.awt.GraphicsEnvironment;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.golf.geom2D.Point2D;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * Takes drops on the view's canvas (a drop target, where the display allows one).
 */
public class DiagramDnDMode extends DiagramMode {

    @Override
    public void install(DiagramView view) {
        super.install(view);
        if (!GraphicsEnvironment.isHeadless()) {
            new DropTarget(view.getCanvasComponent(), new DropTargetAdapter() {
                @Override
                public void drop(DropTargetDropEvent e) {
                    DiagramDnDMode.this.drop(e);
                }
            });
        }
    }

    protected void drop(DropTargetDropEvent e) {
    }

    /**
     * The drop location in world coordinates.
     */
    protected Point2D toPoint2D(DropTargetDropEvent e) {
        return new Coord2D(viewport.toWorldCoordX(e.getLocation().getX()), viewport.toWorldCoordY(e.getLocation().getY()));
    }
}
