// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jview;

import net.dalvavo.golf.geom2D.Point2D;

/**
 * A creation tool of a context: answers clicks and presses on it.
 */
public abstract class CreationMode {
    /**
     * Handles a click at the point; true when the click is used.
     */
    public boolean handleClick(DiagramView view, Point2D point, int when) {
        return false;
    }

    protected void pressed(Point2D point) {
    }

    /**
     * Hands a press at the point to {@link #pressed}.
     */
    public final void press(Point2D point) {
        pressed(point);
    }
}
