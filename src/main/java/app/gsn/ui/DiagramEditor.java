/*
 * Only passes the view and element on to DiagramElementContext; its own type is all it adds.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The editor context of the GSN diagram.
 */
public class DiagramEditor extends DiagramElementContext {

    public DiagramEditor(DiagramView view, DiagramElement element) {
        super(view, element);
    }
}
