// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * A properties tab with a name.
 */
public interface NamedTab {
    String getTabName();
}
