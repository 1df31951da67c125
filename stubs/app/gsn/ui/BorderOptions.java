// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * Border options of a diagram element.
 */
public class BorderOptions {
    /**
     * How the border of an element is drawn.
     */
    public static class BorderStyle {
    }
}
