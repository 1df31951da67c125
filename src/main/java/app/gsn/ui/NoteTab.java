/*
 * Property tab with no grid rows, only a full-width editor bound to the element's note feature.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.GSNPackage;

public class NoteTab extends ProjectViewTab {
    private static final long serialVersionUID = -3857979487012034502L;

    @Override
    void populateTab() {
        addDescriptionRow(Messages.projectview_base_tab_note_label, GSNPackage.Literals.ELEMENT__NOTE);
    }
}
