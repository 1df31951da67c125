/*
 * Shows the description tab, with a validation tab added only when the feature switch is enabled.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.FeatureSwitch;

public class DescriptionTabGroup extends GsnView {
    private static final long serialVersionUID = 203657006955205922L;

    public DescriptionTabGroup() {
        addTab(new DescriptionTab());
        if (FeatureSwitch.isEnabled()) {
            addTab(new ValidationTab());
        }
    }
}
