// Stand-in of the host modelling platform.
package common;

/**
 * A drawable that can be highlighted.
 */
public interface Highlightable {
    void setHighlightLevel(int level);
}
