// Stand-in of the host modelling platform: the notation factory.
package net.dalvavo.notation;

import net.dalvavo.gsn.model.DynamicFactory;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import static net.dalvavo.notation.NotationPackage.Literals.*;

public class NotationFactory extends DynamicFactory {
    public static final NotationFactory eINSTANCE = new NotationFactory();

    private NotationFactory() {
        super("notation");
    }

    public Diagram createDiagram() { return (Diagram) create(DIAGRAM); }
    public Shape createShape() { return (Shape) create(SHAPE); }
    public GraphicalShape createGraphicalShape() { return (GraphicalShape) create(GRAPHICAL_SHAPE); }
    public Edge createEdge() { return (Edge) create(EDGE); }
    public LineConstraint createLineConstraint() { return (LineConstraint) create(LINE_CONSTRAINT); }

    static class DiagramImpl extends DynamicEObjectImpl implements Diagram { }
    static class ShapeImpl extends DynamicEObjectImpl implements Shape { }
    static class GraphicalShapeImpl extends DynamicEObjectImpl implements GraphicalShape { }
    static class EdgeImpl extends DynamicEObjectImpl implements Edge { }
    static class LineConstraintImpl extends DynamicEObjectImpl implements LineConstraint { }
}
