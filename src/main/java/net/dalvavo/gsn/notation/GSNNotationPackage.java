/*
 * Defines the GSN notation's classes at run time. Each Literals field calls the factory's cls with
 * a name, the Java interface, an implementation constructor or null, and supertypes taken from the
 * host's DI and notation packages. Fields initialise in declaration order, so a class must be
 * declared before any class or reference that names it.
 */
package net.dalvavo.gsn.notation;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The GSN diagram notation over the host's notation classes.
 */
public interface GSNNotationPackage {
    /**
     * The package object is taken from a class literal, so touching eINSTANCE initialises Literals
     * and with it every class below.
     */
    EPackage eINSTANCE = Literals.GSN_DIAGRAM_ELEMENT.getEPackage();

    interface Literals {
        GSNNotationFactory F = GSNNotationFactory.eINSTANCE;
        /**
         * No constructor is passed, so this common supertype gets no implementation class here.
         */
        EClass GSN_DIAGRAM_ELEMENT = F.cls("GSNDiagramElement", GSNDiagramElement.class, null,
                DIPackage.Literals.DIAGRAM_ELEMENT);
        EClass GSN_SHAPE = F.cls("GSNShape", GSNShape.class, GSNNotationFactory.GSNShapeImpl::new,
                NotationPackage.Literals.GRAPHICAL_SHAPE, GSN_DIAGRAM_ELEMENT);
        EClass GSN_DECORATOR_SHAPE = F.cls("GSNDecoratorShape", GSNDecoratorShape.class,
                GSNNotationFactory.GSNDecoratorShapeImpl::new, GSN_SHAPE);
        /**
         * An alias of the inherited DI feature, not a new reference: decorator shapes use the
         * host's modelElements list.
         */
        EReference GSN_DECORATOR_SHAPE__MODEL_ELEMENTS = DIPackage.Literals.DIAGRAM_ELEMENT__MODEL_ELEMENTS;
        EClass GSN_EDGE = F.cls("GSNEdge", GSNEdge.class, GSNNotationFactory.GSNEdgeImpl::new,
                NotationPackage.Literals.EDGE, GSN_DIAGRAM_ELEMENT);
        /**
         * A reference from one GSN edge to another GSN edge, read by GSNEdge.getMainEdge.
         */
        EReference GSN_EDGE__MAIN_EDGE = F.ref(GSN_EDGE, "mainEdge", GSN_EDGE, false, 1);
        EClass GSN_LABEL = F.cls("GSNLabel", GSNLabel.class, GSNNotationFactory.GSNLabelImpl::new,
                NotationPackage.Literals.SHAPE, GSN_DIAGRAM_ELEMENT);
        EClass GSN_DIAGRAM = F.cls("GSNDiagram", GSNDiagram.class, GSNNotationFactory.GSNDiagramImpl::new,
                NotationPackage.Literals.DIAGRAM, GSN_DIAGRAM_ELEMENT);
    }
}
