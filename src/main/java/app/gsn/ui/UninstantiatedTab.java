/*
 * Shows namespace, identifier, uninstantiated and public rows for an uninstantiated element, then
 * the full-width statement editor bound to the description feature.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class UninstantiatedTab extends ProjectViewTab {

    private static final long serialVersionUID = -9068564612727485608L;

    @Override
    void populateTab() {
        addNamespaceRow();

        addIdentifierRow();

        // Bound to the UNINSTANTIATED_ELEMENT literals; the labels are shared with the public and
        // undeveloped tabs.
        Section uninstSec = createSection(GSNPackage.Literals
                .UNINSTANTIATED_ELEMENT__UNINSTANTIATED);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_uninstantiated_label,
                uninstSec.getComponent());

        Section publSec = createSection(GSNPackage.Literals
                .UNINSTANTIATED_ELEMENT__PUBLIC);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_public_label,
                publSec.getComponent());

        addStatementRow();

    }
}
