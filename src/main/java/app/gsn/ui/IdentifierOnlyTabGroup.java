/*
 * Single-tab view holding only the identifier-only tab, never a validation tab.
 */
package app.gsn.ui;

public class IdentifierOnlyTabGroup extends GsnView {
    private static final long serialVersionUID = -6151754390053742153L;

    public IdentifierOnlyTabGroup() {
        addTab(new IdentifierOnlyTab());
    }
}
