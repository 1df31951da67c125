// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * Style options of a diagram element.
 */
public class StyleOptions {
    /**
     * How connectors of an element are drawn.
     */
    public static class ConnectorStyle {
    }
}
