// Stand-in of the host modelling platform: the notation factory.
package net.dalvavo.notation;

import net.dalvavo.gsn.model.DynamicFactory;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import static net.dalvavo.notation.NotationPackage.Literals.EDGE;
import static net.dalvavo.notation.NotationPackage.Literals.LINE_CONSTRAINT;

public class NotationFactory extends DynamicFactory {
    public static final NotationFactory eINSTANCE = new NotationFactory();

    private NotationFactory() {
        super("notation");
    }

    public Edge createEdge() {
        return (Edge) create(EDGE);
    }

    public LineConstraint createLineConstraint() {
        return (LineConstraint) create(LINE_CONSTRAINT);
    }

    static class EdgeImpl extends DynamicEObjectImpl implements Edge { }
    static class LineConstraintImpl extends DynamicEObjectImpl implements LineConstraint { }
}
