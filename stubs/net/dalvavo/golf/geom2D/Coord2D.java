// Stand-in of the host modelling platform (headless).
package net.dalvavo.golf.geom2D;

/**
 * A point given by its coordinates.
 */
public record Coord2D(double x, double y) implements Point2D {
    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }
}
