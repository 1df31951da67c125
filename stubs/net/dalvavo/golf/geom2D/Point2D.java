// Stand-in of the host modelling platform (headless).
package net.dalvavo.golf.geom2D;

/**
 * A point of the diagram plane.
 */
public interface Point2D {
    double getX();

    double getY();
}
