package app.gsn.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.provider.ProviderFeatures;

/**
 * The base tab for the Properties view
 */
public abstract class ProjectViewTab extends TabBase implements NamedTab {

    private static final long serialVersionUID = -6694215283877624316L;

    /**
     * When the base class leaves grid null, nothing is registered and populateTab is never called.
     */
    @Override
    protected void initPanel() {
        super.initPanel();

        if (this.grid == null) {
            return;
        }

        // This entry is registered before populateTab, which may build the namespace section.
        FeatureRegistry.getEntries().put(ProviderFeatures
                .NAMESPACE,
                new ItemProvider.Adapter(Category.adjustment));

        populateTab();
    }

    /**
     * Only deactivation acts; passing true does nothing.
     */
    public void setActive(boolean activate) {
        if (!activate) {
            super.deactivate();
        }
    }


    public String getTabName() {
        return Messages.projectview_base_tab_title;
    }

    /**
     * Populates the pane with the content.
     * Two functions can be used to populate:
     * - {@link #addRow} -> Smaller control (does not fill the width)
     * - {@link #addDescriptionRow} -> Size of control fills the width
     */
    abstract void populateTab();

    /**
     * featureIndex is passed to createItem and picks which part of the feature the row edits.
     */
    protected void addRow(String labelTxt, Object feature, int featureIndex) {
        Section item = createItem(feature, featureIndex);
        Component comp = item.getComponent();
        addGridRow(this.grid, this.constraints, labelTxt, comp);
    }

    protected void addDescriptionRow(String labelTxt, Object feature) {
        // Adding to the CENTER of a BorderLayout replaces its previous component, so a tab holds
        // at most one description row.
        JPanel panel = new JPanel(new BorderLayout());

        // Only this label goes through translate; grid rows take Messages text directly.
        JLabel descriptionLabel = new JLabel(translate(labelTxt));
        panel.add(BorderLayout.NORTH, descriptionLabel);

        Section descItem = createSection(feature);
        Component descComp = descItem.getComponent();

        panel.add(BorderLayout.CENTER, descComp);
        this.contentPanel.add(BorderLayout.CENTER, panel);
    }

    /**
     * Render the namespace row
     * Typically located at the top of the content panel
     */
    protected void addNamespaceRow() {
        Section nsItem = createSection(ProviderFeatures
                .NAMESPACE);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_namespace_label,
                nsItem.getComponent());
    }

    /**
     * Render the identifier row right below the namespace
     */
    protected void addIdentifierRow() {
        Section idSec = createSection(GSNPackage.Literals.ELEMENT__IDENTIFIER);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_identifier_label,
                idSec.getComponent());
    }

    /**
     * Render the statement row below other rows (like identifier)
     */
    protected void addStatementRow() {
        // The statement row edits ELEMENT__DESCRIPTION, the same feature DescriptionTab shows
        // under its own label.
        addDescriptionRow(Messages.projectview_base_tab_statement_label,
                GSNPackage.Literals.ELEMENT__DESCRIPTION);
    }
}
