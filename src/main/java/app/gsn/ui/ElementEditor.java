/*
 * Passes the view and element on to DiagramElementContext and adds no behaviour; ContextEditor,
 * StrategyEditor and ModuleEditor build on it.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The editor context of a solution, context, assumption or justification shape, and the base of
 * the goal ({@link ContextEditor}), strategy ({@link StrategyEditor}) and module
 * ({@link ModuleEditor}) editor contexts.
 */
public class ElementEditor extends DiagramElementContext {

    public ElementEditor(DiagramView view, DiagramElement element) {
        super(view, element);
    }
}
