// Stand-in of the host modelling platform: the DD diagram interchange package.
package net.dalvavo.dd.di;

import net.dalvavo.dd.dc.DCPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import static org.eclipse.emf.ecore.EcorePackage.Literals.EOBJECT;
import static org.eclipse.emf.ecore.EcorePackage.Literals.ESTRING;

public interface DIPackage {
    EPackage eINSTANCE = Literals.DIAGRAM_ELEMENT.getEPackage();

    interface Literals {
        DIFactory F = DIFactory.eINSTANCE;
        EClass DIAGRAM_ELEMENT = F.cls("DiagramElement", DiagramElement.class, null);
        EReference DIAGRAM_ELEMENT__MODEL_ELEMENTS = F.ref(DIAGRAM_ELEMENT, "modelElements", EOBJECT, false, -1);
        EReference DIAGRAM_ELEMENT__OWNED_ELEMENTS = F.ref(DIAGRAM_ELEMENT, "ownedElements", DIAGRAM_ELEMENT, true, -1);
        EClass SHAPE = F.cls("Shape", Shape.class, null, DIAGRAM_ELEMENT);
        EReference SHAPE__BOUNDS = F.ref(SHAPE, "bounds", DCPackage.Literals.BOUNDS, true, 1);
        EClass EDGE = F.cls("Edge", Edge.class, null, DIAGRAM_ELEMENT);
        EReference EDGE__SOURCE = F.ref(EDGE, "source", DIAGRAM_ELEMENT, false, 1);
        EReference EDGE__TARGET = F.ref(EDGE, "target", DIAGRAM_ELEMENT, false, 1);
        EClass DIAGRAM = F.cls("Diagram", Diagram.class, null, DIAGRAM_ELEMENT);
        EAttribute DIAGRAM__NAME = F.attr(DIAGRAM, "name", ESTRING);
    }
}
