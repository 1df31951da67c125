/*
 * Shows the public-element tab, and a validation tab only if the feature switch is on.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.FeatureSwitch;

public class PublicTabGroup extends GsnView {
    private static final long serialVersionUID = 6109588401631733979L;

    public PublicTabGroup() {
        addTab(new PublicTab());
        if (FeatureSwitch.isEnabled()) {
            addTab(new ValidationTab());
        }
    }
}
