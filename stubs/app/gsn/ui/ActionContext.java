// Stand-in of the host modelling platform.
package app.gsn.ui;

/**
 * The context of a menu action: its target part.
 */
public class ActionContext {
    private final Object target;

    public ActionContext(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }
}
