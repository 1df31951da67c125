/*
 * Shows the note tab, plus a validation tab only when the feature switch is enabled at
 * construction.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.FeatureSwitch;

public class NoteTabGroup extends GsnView {
    private static final long serialVersionUID = -8826018477259073055L;

    public NoteTabGroup() {
        addTab(new NoteTab());
        if (FeatureSwitch.isEnabled()) {
            addTab(new ValidationTab());
        }
    }
}
