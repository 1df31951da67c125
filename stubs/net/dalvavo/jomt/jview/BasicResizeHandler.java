// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jview;

import app.gsn.ui.Mode;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.DiagramElement;

/**
 * Resizes a shape by setting new bounds through its editing domain.
 */
public class BasicResizeHandler implements ResizeHandler {
    protected final DiagramElement element;

    public BasicResizeHandler(Mode context, DiagramElement element) {
        this.element = element;
    }

    @Override
    public void resize(Bounds newBounds) {
        applyBounds(newBounds);
    }

    protected void applyBounds(Bounds newBounds) {
        BasicMoveHandler.setBounds(element, newBounds);
    }
}
