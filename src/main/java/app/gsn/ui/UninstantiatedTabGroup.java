/*
 * Shows the uninstantiated tab, and a validation tab only when the feature switch is enabled at
 * construction.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.FeatureSwitch;

public class UninstantiatedTabGroup extends GsnView {
    private static final long serialVersionUID = -6819052196439199410L;

    public UninstantiatedTabGroup() {
        addTab(new UninstantiatedTab());
        if (FeatureSwitch.isEnabled()) {
            addTab(new ValidationTab());
        }
    }
}
