// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * Item providers of property features.
 */
public class ItemProvider {
    /**
     * Describes a feature by its category.
     */
    public static class Adapter {
        public Adapter(Category category) {
        }
    }
}
