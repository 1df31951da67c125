/*
 * Fills a project view tab for a diagram with the namespace row, an editable name row bound to the
 * diagram's name feature, and then the default rows.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DIPackage;

public class DiagramPackageTab extends ProjectViewTab {
    private static final long serialVersionUID = 229733745928133370L;

    @Override
    void populateTab() {
        addNamespaceRow();

        Section namePanel = createSection(DIPackage.Literals.DIAGRAM__NAME);
        addGridRow(this.grid, this.constraints,
                Messages.projectview_base_tab_name_label,
                namePanel.getComponent());

        addDefaultRows();
    }
}
