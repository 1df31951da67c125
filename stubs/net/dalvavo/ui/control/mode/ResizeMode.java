// Stand-in of the host modelling platform (headless).
package net.dalvavo.ui.control.mode;

import app.gsn.ui.Mode;
import app.gsn.ui.ToolProvider;

import java.awt.geom.Rectangle2D;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.jomt.jview.ResizeHandler;

/**
 * Drags a shape's bottom-right corner: its ResizeHandler gives it the new size.
 */
public class ResizeMode extends MoveMode {
    @Override
    protected boolean accepts(Mode context, Coord2D p) {
        return rectOf(context.getTargetElement()) != null && !super.accepts(context, p);
    }

    @Override
    protected void dragged(Mode context, double dx, double dy) {
        ResizeHandler handler = ToolProvider.handlerFor(context, ResizeHandler.class);
        Rectangle2D r = rectOf(context.getTargetElement());
        if (handler != null) {
            handler.resize(DCFactory.eINSTANCE.createBounds(r.getX(), r.getY(),
                    Math.max(1, r.getWidth() + dx), Math.max(1, r.getHeight() + dy)));
        }
    }
}
