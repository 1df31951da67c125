/*
 * Fills a project view tab for a comment with namespace and identifier rows, plus a description
 * row that edits the comment's content.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class GsnContentTab extends ProjectViewTab {
    private static final long serialVersionUID = 1L;

    @Override
    void populateTab() {
        addNamespaceRow();
        addIdentifierRow();
        
        addDescriptionRow(
                Messages.projectview_base_tab_content_label, 
                GSNPackage.Literals.COMMENT__CONTENT);
    }
}
