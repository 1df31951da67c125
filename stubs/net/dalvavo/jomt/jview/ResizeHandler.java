// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jview;

import net.dalvavo.dd.dc.Bounds;

/**
 * Gives the element of a context new bounds.
 */
public interface ResizeHandler {
    void resize(Bounds newBounds);
}
