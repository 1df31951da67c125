// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jview;

import app.gsn.ui.ActionContext;

/**
 * The context of an action whose target is a Selector.
 */
public class SelectionContext extends ActionContext {
    public SelectionContext(Selector target) {
        super(target);
    }
}
