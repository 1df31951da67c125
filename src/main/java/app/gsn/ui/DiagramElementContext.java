/*
 * A Mode that holds a diagram view and a target element. getElement narrows the target with an
 * instanceof check, so it returns null for any other element type and for a null target.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The context of one GSN diagram element in a diagram view.
 */
public class DiagramElementContext extends Mode {

    public DiagramElementContext(DiagramView view, DiagramElement element) {
        super(view, element);
    }

    /**
     * The GSN diagram element, or null for another.
     */
    public GSNDiagramElement getElement() {
        return getTargetElement() instanceof GSNDiagramElement element ? element : null;
    }
}
