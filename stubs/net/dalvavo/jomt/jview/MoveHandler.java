// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jview;

/**
 * Moves the element of a context.
 */
public interface MoveHandler {
    void move(double dx, double dy);
}
