// Stand-in of the host modelling platform.
package common;

import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.golf.geom2D.Point2D;

/**
 * Point helpers.
 */
public final class PointUtil {
    private static final double GRID = 10;

    /**
     * The nearest point of the grid.
     */
    public static Coord2D snap(Point2D point) {
        return new Coord2D(Math.round(point.getX() / GRID) * GRID, Math.round(point.getY() / GRID) * GRID);
    }
}
