/*
 * Only passes the view and element on to DiagramElementContext; its own type is all it adds.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The editor context of an assurance claim point shape.
 */
public class ClaimEditor extends DiagramElementContext {

    public ClaimEditor(DiagramView view, DiagramElement element) {
        super(view, element);
    }
}
