/*
 * Fills a project view tab for a strategy with namespace and identifier rows, sections editing the
 * strategy's uninstantiated and public features, and a closing statement row, in that order.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class GsnStrategyTab extends ProjectViewTab {
    private static final long serialVersionUID = 121024181277769552L;

    @Override
    void populateTab() {
        addNamespaceRow();
        addIdentifierRow();

        Section uninstantiatedPanel = createSection(GSNPackage.Literals.STRATEGY__UNINSTANTIATED);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_uninstantiated_label,
                uninstantiatedPanel.getComponent());
        
        Section publicPanel = createSection(GSNPackage.Literals.STRATEGY__PUBLIC);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_public_label,
                publicPanel.getComponent());
        
        addStatementRow();
    }
}
