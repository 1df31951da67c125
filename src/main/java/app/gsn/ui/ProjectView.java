/*
 * Shows a project's properties in one tab holding a single labelled row that edits the project's
 * name.
 */
package app.gsn.ui;

import net.dalvavo.project.ProjectPackage;

/**
 * The property view of a project: its name.
 */
public class ProjectView extends GsnView {
    private static final long serialVersionUID = 1L;

    public ProjectView() {
        addTab(new NameTab());
    }

    static class NameTab extends TabBase implements NamedTab {
        private static final long serialVersionUID = 1L;

        @Override
        protected void initPanel() {
            super.initPanel();
            // The row is added only when a grid is present after the base setup; a tab without one
            // shows nothing.
            if (this.grid != null) {
                addGridRow(this.grid, this.constraints, Messages.projectview_base_tab_name_label,
                        createSection(ProjectPackage.Literals.PROJECT__NAME).getComponent());
            }
        }

        @Override
        public String getTabName() {
            // GsnView uses this as the title of the tab.
            return Messages.projectview_base_tab_title;
        }
    }
}
