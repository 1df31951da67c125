/*
 * View with one identifier tab and never a validation tab.
 */
package app.gsn.ui;

public class IdentifierTabGroup extends GsnView {
    private static final long serialVersionUID = -2942558225893517445L;

    public IdentifierTabGroup() {
        addTab(new IdentifierTab());
    }
}
