/*
 * Property tab showing the identifier grid row followed by any extra rows.
 */
package app.gsn.ui;

public class IdentifierOnlyTab extends ProjectViewTab {

    private static final long serialVersionUID = -3512871288539507026L;

    @Override
    void populateTab() {
        addIdentifierRow();
        addExtraRows();
    }

}
