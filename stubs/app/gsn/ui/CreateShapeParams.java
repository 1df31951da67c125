// Stand-in of the host modelling platform.
package app.gsn.ui;

import java.util.Collection;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.Point2D;

/**
 * Where and from what shapes are created.
 */
public class CreateShapeParams {
    private final Diagram diagram;
    private final Collection<?> descriptions;
    private final Point2D point;
    private final DiagramElement target;

    public CreateShapeParams(Diagram diagram, Collection<?> descriptions, Point2D point) {
        this(diagram, descriptions, point, null);
    }

    public CreateShapeParams(Diagram diagram, Collection<?> descriptions, Point2D point, DiagramElement target) {
        this.diagram = diagram;
        this.descriptions = descriptions;
        this.point = point;
        this.target = target;
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public DiagramElement getTarget() {
        return target;
    }
}
