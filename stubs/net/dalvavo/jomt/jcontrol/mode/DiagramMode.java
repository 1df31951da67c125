// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jcontrol.mode;

import app.gsn.ui.Mode;
import app.gsn.ui.PaletteTool;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.control.CommandEvent;
import net.dalvavo.golf.control.ControlMode;
import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.golf.geom2D.Point2D;
import net.dalvavo.jomt.jview.DiagramView;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * A mode of a diagram view: gets its mouse and key events, hit-tests its drawables.
 */
public class DiagramMode extends MouseAdapter implements ControlMode {
    protected DiagramView view;
    protected DiagramView.Viewport viewport;
    protected DiagramView.Canvas canvas;
    protected DiagramView.Overlay overlay;

    @Override
    public void install(DiagramView view) {
        this.view = view;
        viewport = view.viewport;
        canvas = view.canvas;
        overlay = view.overlay;
    }

    /**
     * Calls the listener method of the event.
     */
    public void handle(AWTEvent e) {
        switch (e.getID()) {
            case MouseEvent.MOUSE_PRESSED -> mousePressed((MouseEvent) e);
            case MouseEvent.MOUSE_RELEASED -> mouseReleased((MouseEvent) e);
            case MouseEvent.MOUSE_CLICKED -> mouseClicked((MouseEvent) e);
            case MouseEvent.MOUSE_DRAGGED -> mouseDragged((MouseEvent) e);
            case MouseEvent.MOUSE_MOVED -> mouseMoved((MouseEvent) e);
            case KeyEvent.KEY_RELEASED -> keyReleased((KeyEvent) e);
            default -> {
            }
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public Diagram getDiagram() {
        return view.getDiagram();
    }

    public Coord2D toWorldPoint(MouseEvent e) {
        return new Coord2D(viewport.toWorldCoordX(e.getX()), viewport.toWorldCoordY(e.getY()));
    }

    /**
     * The contexts of the shapes whose bounds hold the point and of the edges whose line
     * (source centre to target centre) passes within the tolerance outside both end shapes; a new
     * mutable list.
     */
    public List<PaletteTool> findDrawablesAt(Point2D point, double tolerance, boolean deep) {
        List<PaletteTool> result = new ArrayList<>();
        for (Mode context : view.getContexts()) {
            Object model = context.getModel();
            Rectangle2D r = model instanceof Shape shape ? rectOf(shape) : null;
            boolean hit = r != null && r.outcode(point.getX(), point.getY()) == 0;
            if (model instanceof Edge edge) {
                Rectangle2D s = rectOf(edge.getSource());
                Rectangle2D t = rectOf(edge.getTarget());
                hit = s != null && t != null && !s.contains(point.getX(), point.getY())
                        && !t.contains(point.getX(), point.getY()) && Line2D.ptSegDist(s.getCenterX(), s.getCenterY(),
                        t.getCenterX(), t.getCenterY(), point.getX(), point.getY()) <= tolerance + 4;
            }
            if (hit) {
                result.add(context);
            }
        }
        return result;
    }

    /**
     * The bounds of a shape as a rectangle, or null.
     */
    public static Rectangle2D rectOf(DiagramElement element) {
        Bounds b = element instanceof Shape shape ? shape.getBounds() : null;
        return b == null ? null : new Rectangle2D.Double(b.getX(), b.getY(), b.getWidth(), b.getHeight());
    }

    /**
     * Topmost first: the reverse of drawing order (owner before its elements, in list order).
     */
    public <T extends PaletteTool> List<T> sortCandidates(List<T> candidates) {
        List<EObject> order = new ArrayList<>();
        getDiagram().eAllContents().forEachRemaining(order::add);
        candidates.sort(Comparator.comparingInt((T t) -> order.indexOf(t.getModel())).reversed());
        return candidates;
    }

    public <T> T evaluate(Supplier<T> supplier) {
        return supplier.get();
    }

    /**
     * Executes the event's command on the diagram's editing domain.
     */
    public void fireCommand(CommandEvent event) {
        AdapterFactoryEditingDomain.getEditingDomainFor(getDiagram()).getCommandStack().execute(event.getCommand());
    }
}
