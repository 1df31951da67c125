/*
 * Shows namespace and identifier rows, then undeveloped, uninstantiated and public flag rows, then
 * a full-width statement editor; grid rows appear in the order they are added.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class UndevelopedTab extends ProjectViewTab {
    private static final long serialVersionUID = 187134506017981964L;

    @Override
    void populateTab() {
        addNamespaceRow();

        addIdentifierRow();

        // These sections bind the UNDEVELOPED_ELEMENT feature literals, not the PUBLIC_ELEMENT
        // ones the public tab uses, though the row labels are shared.
        Section undevSection = createSection(GSNPackage.Literals
                .UNDEVELOPED_ELEMENT__UNDEVELOPED);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_undeveloped_label,
                undevSection.getComponent());

        Section uninstSection = createSection(GSNPackage.Literals
                .UNDEVELOPED_ELEMENT__UNINSTANTIATED);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_uninstantiated_label,
                uninstSection.getComponent());

        Section publSection = createSection(GSNPackage.Literals
                .UNDEVELOPED_ELEMENT__PUBLIC);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_public_label,
                publSection.getComponent());

        // Added last because it fills the content panel center rather than taking a grid row.
        addStatementRow();

    }
}
