// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * Overlays of tool icons.
 */
public class IconOverlays {
    public enum RelationKind {
        DEFAULT, ALTERNATE
    }
}
