// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jutil;

/**
 * Switch of features still in development; off by default.
 */
public final class FeatureSwitch {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
