// Stand-in of the host modelling platform: the notation package over DD.
package net.dalvavo.notation;

import java.awt.Font;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.di.DIPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import static org.eclipse.emf.ecore.EcorePackage.Literals.ESTRING;

public interface NotationPackage {
    EPackage eINSTANCE = Literals.DIAGRAM.getEPackage();

    interface Literals {
        NotationFactory F = NotationFactory.eINSTANCE;
        EClass DIAGRAM = F.cls("Diagram", Diagram.class, null, DIPackage.Literals.DIAGRAM);
        EClass SHAPE = F.cls("Shape", Shape.class, null, DIPackage.Literals.SHAPE);
        EAttribute SHAPE__FONT = F.attr(SHAPE, "font", F.type("Font", Font.class));
        EClass GRAPHICAL_SHAPE = F.cls("GraphicalShape", GraphicalShape.class, null, SHAPE);
        EClass LINE_CONSTRAINT = F.cls("LineConstraint", LineConstraint.class, NotationFactory.LineConstraintImpl::new);
        EReference LINE_CONSTRAINT__POINTS = F.ref(LINE_CONSTRAINT, "points", DCPackage.Literals.POINT, true, -1);
        EClass EDGE = F.cls("Edge", Edge.class, NotationFactory.EdgeImpl::new, DIPackage.Literals.EDGE);
        EAttribute EDGE__LINE_SHAPE = F.attr(EDGE, "lineShape", ESTRING);
        EReference EDGE__CONSTRAINT = F.ref(EDGE, "constraint", LINE_CONSTRAINT, true, 1);
    }
}
