package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The editor context of a solution, context, assumption or justification shape.
 */
public class ElementEditor extends DiagramElementContext {

    public ElementEditor(DiagramView view, DiagramElement element) {
        super(view, element);
    }
}
