/*
 * Fills a project view tab for a package with namespace and identifier rows, sections editing the
 * package's uninstantiated and public features, and a closing statement row, in that order.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class GsnPackageTab extends ProjectViewTab {
    private static final long serialVersionUID = -2145639221590928708L;

    @Override
    void populateTab() {
        addNamespaceRow();
        addIdentifierRow();
        
        Section uninstantiatedPanel = createSection(GSNPackage.Literals.PACKAGE__UNINSTANTIATED);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_uninstantiated_label,
                uninstantiatedPanel.getComponent());
        
        Section publicPanel = createSection(GSNPackage.Literals.PACKAGE__PUBLIC);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_public_label,
                publicPanel.getComponent());
        
        addStatementRow();
    }
}
