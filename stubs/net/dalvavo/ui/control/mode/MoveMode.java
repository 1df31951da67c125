// Stand-in of the host modelling platform (headless).
package net.dalvavo.ui.control.mode;

import app.gsn.ui.Mode;
import app.gsn.ui.PaletteTool;
import app.gsn.ui.ToolProvider;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.jomt.jview.MoveHandler;

/**
 * Drags a shape by its body (a press, a drag, a release): its MoveHandler moves it by the
 * distance. The bottom-right corner (within 6) is left to resizing.
 */
public class MoveMode extends DiagramMode {
    private Mode context;
    private Coord2D start;
    private boolean dragged;

    protected boolean accepts(Mode context, Coord2D p) {
        Rectangle2D r = rectOf(context.getTargetElement());
        return r != null && !(Math.abs(r.getMaxX() - p.getX()) <= 6 && Math.abs(r.getMaxY() - p.getY()) <= 6);
    }

    protected void dragged(Mode context, double dx, double dy) {
        MoveHandler handler = ToolProvider.handlerFor(context, MoveHandler.class);
        if (handler != null) {
            handler.move(dx, dy);
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        start = toWorldPoint(e);
        context = null;
        dragged = false;
        for (PaletteTool hit : sortCandidates(findDrawablesAt(start, 0, false))) {
            if (hit instanceof Mode m && accepts(m, start)) {
                context = m;
                return;
            }
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (context != null) {
            dragged = true;
            e.consume();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (context != null && dragged) {
            Coord2D end = toWorldPoint(e);
            dragged(context, end.getX() - start.getX(), end.getY() - start.getY());
            e.consume();
        }
        context = null;
    }
}
