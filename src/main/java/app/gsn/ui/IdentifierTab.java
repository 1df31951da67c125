/*
 * Property tab with the identifier row first, then the extra rows.
 */
package app.gsn.ui;

public class IdentifierTab extends ProjectViewTab {

    private static final long serialVersionUID = -3936320321385676083L;

    @Override
    void populateTab() {
        addIdentifierRow();
        addExtraRows();
    }

}
