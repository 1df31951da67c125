package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class GsnStrategyTab extends ProjectViewTab {
    private static final long serialVersionUID = 121024181277769552L;

    /**
     * Rows appear in this order: namespace, identifier, uninstantiated, public, statement. Both
     * panels are bound to the strategy's own features.
     */
    @Override
    void populateTab() {
        addNamespaceRow();
        addIdentifierRow();

        ProjectPanel uninstantiatedPanel = createPanel(GSNPackage.Literals.STRATEGY__UNINSTANTIATED);
        addPanel(labelColumn, valueColumn,
                Messages.projectview_base_tab_uninstantiated_label,
                uninstantiatedPanel.getComponent());
        
        ProjectPanel publicPanel = createPanel(GSNPackage.Literals.STRATEGY__PUBLIC);
        addPanel(labelColumn, valueColumn,
                Messages.projectview_base_tab_public_label,
                publicPanel.getComponent());
        
        addStatementRow();
    }
}
