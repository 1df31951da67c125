/*
 * Singleton factory, built on DynamicFactory under the name gsnnotation. Each create method passes
 * one of the package's EClass literals to create and casts the result to its interface. The nested
 * Impl classes are dynamic EObjects that implement the typed interfaces, and GSNNotationPackage
 * hands their constructors to cls together with each class.
 */
package net.dalvavo.gsn.notation;

import net.dalvavo.gsn.model.DynamicFactory;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import static net.dalvavo.gsn.notation.GSNNotationPackage.Literals.GSN_DECORATOR_SHAPE;
import static net.dalvavo.gsn.notation.GSNNotationPackage.Literals.GSN_DIAGRAM;
import static net.dalvavo.gsn.notation.GSNNotationPackage.Literals.GSN_EDGE;
import static net.dalvavo.gsn.notation.GSNNotationPackage.Literals.GSN_SHAPE;

/**
 * Creates the GSN notation's typed objects.
 */
public class GSNNotationFactory extends DynamicFactory {
    /**
     * The package's Literals build all of their classes through this one instance.
     */
    public static final GSNNotationFactory eINSTANCE = new GSNNotationFactory();

    private GSNNotationFactory() {
        super("gsnnotation");
    }

    public GSNShape createGSNShape() {
        return (GSNShape) create(GSN_SHAPE);
    }

    public GSNDecoratorShape createGSNDecoratorShape() {
        return (GSNDecoratorShape) create(GSN_DECORATOR_SHAPE);
    }

    public GSNEdge createGSNEdge() {
        return (GSNEdge) create(GSN_EDGE);
    }

    public GSNDiagram createGSNDiagram() {
        return (GSNDiagram) create(GSN_DIAGRAM);
    }

    /**
     * These classes carry no code of their own: state lives in DynamicEObjectImpl's dynamic
     * feature storage, and the interfaces' default methods read it with eGet. There is no typed
     * label method; callers pass GSN_LABEL to create directly.
     */
    static class GSNShapeImpl extends DynamicEObjectImpl implements GSNShape { }
    static class GSNDecoratorShapeImpl extends DynamicEObjectImpl implements GSNDecoratorShape { }
    static class GSNEdgeImpl extends DynamicEObjectImpl implements GSNEdge { }
    static class GSNLabelImpl extends DynamicEObjectImpl implements GSNLabel { }
    static class GSNDiagramImpl extends DynamicEObjectImpl implements GSNDiagram { }
}
