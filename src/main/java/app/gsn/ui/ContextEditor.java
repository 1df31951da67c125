/*
 * Extends ElementEditor rather than DiagramElementContext and adds nothing beyond its type.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The editor context of a goal shape.
 */
public class ContextEditor extends ElementEditor {

    public ContextEditor(DiagramView view, DiagramElement element) {
        super(view, element);
    }
}
