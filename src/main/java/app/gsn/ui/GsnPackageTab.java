package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class GsnPackageTab extends ProjectViewTab {
    private static final long serialVersionUID = -2145639221590928708L;

    /**
     * Rows appear in this order: namespace, identifier, uninstantiated, public, statement. Both
     * check panels are bound to the package's own features.
     */
    @Override
    void populateTab() {
        addNamespaceRow();
        addIdentifierRow();
        
        ProjectPanel uninstantiatedPanel = createPanel(GSNPackage.Literals.PACKAGE__UNINSTANTIATED);
        addPanel(labelColumn, valueColumn,
                Messages.projectview_base_tab_uninstantiated_label,
                uninstantiatedPanel.getComponent());
        
        ProjectPanel publicPanel = createPanel(GSNPackage.Literals.PACKAGE__PUBLIC);
        addPanel(labelColumn, valueColumn,
                Messages.projectview_base_tab_public_label,
                publicPanel.getComponent());
        
        addStatementRow();
    }
}
