// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * Categories of property features.
 */
public enum Category {
    adjustment
}
