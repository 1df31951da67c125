// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import java.awt.geom.Rectangle2D;

/**
 * A drawable covering an area of the diagram.
 */
public interface AreaProvider {
    Rectangle2D getArea();
}
