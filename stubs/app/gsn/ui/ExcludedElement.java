// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * Marks a drawable that is never a relation target.
 */
public interface ExcludedElement {
}
