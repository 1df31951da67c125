// Stand-in of the host modelling platform: a facet of a project, holding its model elements.
package net.dalvavo.project;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import static net.dalvavo.project.ProjectPackage.Literals.FACET__ELEMENTS;

public interface Facet extends EObject {
    @SuppressWarnings("unchecked")
    default EList<EObject> getElements() {
        return (EList<EObject>) eGet(FACET__ELEMENTS);
    }
}
