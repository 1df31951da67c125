/*
 * Adds an undeveloped-properties tab, then a validation tab only if the feature switch is on at
 * construction, then an extra tab.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.FeatureSwitch;

public class ArgumentTabGroup extends GsnView {
    private static final long serialVersionUID = -5763418138897912396L;

    public ArgumentTabGroup() {
        addTab(new UndevelopedTab());
        if (FeatureSwitch.isEnabled()) {
            addTab(new ValidationTab());
        }
        addTab(new ExtraTab());
    }
}
