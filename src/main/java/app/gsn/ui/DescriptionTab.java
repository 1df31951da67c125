/*
 * Puts namespace and identifier rows in the grid, then a full-width description editor in the
 * content panel's center.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class DescriptionTab extends ProjectViewTab {

    private static final long serialVersionUID = -3649818979371461297L;

    @Override
    void populateTab() {
        addNamespaceRow();

        addIdentifierRow();

        addDescriptionRow(Messages.projectview_base_tab_description_label,
                GSNPackage.Literals.ELEMENT__DESCRIPTION);
    }
}
