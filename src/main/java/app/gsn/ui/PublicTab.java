/*
 * Shows namespace, identifier, uninstantiated and public grid rows for a public element, in call
 * order, then a full-width statement editor.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class PublicTab extends ProjectViewTab {

    private static final long serialVersionUID = -4247408166737180679L;

    @Override
    void populateTab() {
        addNamespaceRow();

        addIdentifierRow();

        Section uninstSection = createSection(GSNPackage.Literals.PUBLIC_ELEMENT__UNINSTANTIATED);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_uninstantiated_label,
                uninstSection.getComponent());

        Section publSection = createSection(GSNPackage.Literals.PUBLIC_ELEMENT__PUBLIC);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_public_label,
                publSection.getComponent());

        // The statement row binds the description feature under the statement label and sits in
        // the content panel center, not the grid.
        addStatementRow();

    }
}
