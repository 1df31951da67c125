// Stand-in of the host modelling platform: a DD diagram element.
package net.dalvavo.dd.di;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import static net.dalvavo.dd.di.DIPackage.Literals.DIAGRAM_ELEMENT__MODEL_ELEMENTS;
import static net.dalvavo.dd.di.DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS;

@SuppressWarnings("unchecked")
public interface DiagramElement extends EObject {
    default EList<EObject> getModelElements() {
        return (EList<EObject>) eGet(DIAGRAM_ELEMENT__MODEL_ELEMENTS);
    }

    default EList<DiagramElement> getOwnedElements() {
        return (EList<DiagramElement>) eGet(DIAGRAM_ELEMENT__OWNED_ELEMENTS);
    }

    default DiagramElement getOwningElement() {
        return eContainer() instanceof DiagramElement e ? e : null;
    }
}
