/*
 * Shows namespace, identifier, undeveloped and uninstantiated rows for an
 * undeveloped-uninstantiated element, followed by a full-width statement editor; it has no public
 * row.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class UndevelopedUninstantiatedTab extends ProjectViewTab {
    private static final long serialVersionUID = 2029853163678748876L;

    @Override
    void populateTab() {
        addNamespaceRow();

        addIdentifierRow();

        // Bound to the UNDEVELOPED_UNINSTANTIATED_ELEMENT literals, so the labels match other tabs
        // while the features differ.
        Section undevSection = createSection(
                GSNPackage.Literals
                        .UNDEVELOPED_UNINSTANTIATED_ELEMENT__UNDEVELOPED);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_undeveloped_label,
                undevSection.getComponent());

        Section uninstSection = createSection(
                GSNPackage.Literals
                        .UNDEVELOPED_UNINSTANTIATED_ELEMENT__UNINSTANTIATED);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_uninstantiated_label,
                uninstSection.getComponent());

        addStatementRow();

    }
}
