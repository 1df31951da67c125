// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jutil;

/**
 * The running environment; not in development mode by default.
 */
public final class Environment {
    private static boolean developmentMode;

    public static boolean isDevelopmentMode() {
        return developmentMode;
    }

    public static void setDevelopmentMode(boolean value) {
        developmentMode = value;
    }
}
