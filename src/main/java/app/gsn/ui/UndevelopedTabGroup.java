/*
 * Uses the undeveloped-uninstantiated tab, not UndevelopedTab, then a validation tab only when the
 * feature switch is on.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.FeatureSwitch;

public class UndevelopedTabGroup extends GsnView {
    private static final long serialVersionUID = 5074864293911522112L;

    public UndevelopedTabGroup() {
        addTab(new UndevelopedUninstantiatedTab());
        if (FeatureSwitch.isEnabled()) {
            addTab(new ValidationTab());
        }
    }
}
