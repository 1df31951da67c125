/*
 * Shows a diagram-package tab, plus a validation tab only when the feature switch is on at
 * construction time.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.FeatureSwitch;

public class DefaultTabGroup extends GsnView {
    private static final long serialVersionUID = -5296374424047109349L;

    public DefaultTabGroup() {
        addTab(new DiagramPackageTab());
        if (FeatureSwitch.isEnabled()) {
            addTab(new ValidationTab());
        }
    }
}
