// Stand-in of the host modelling platform: a project.
package net.dalvavo.project;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import static net.dalvavo.project.ProjectPackage.Literals.PROJECT__FACETS;
import static net.dalvavo.project.ProjectPackage.Literals.PROJECT__NAME;

public interface Project extends EObject {
    default String getName() {
        return (String) eGet(PROJECT__NAME);
    }

    default void setName(String v) {
        eSet(PROJECT__NAME, v);
    }

    @SuppressWarnings("unchecked")
    default EList<Facet> getFacets() {
        return (EList<Facet>) eGet(PROJECT__FACETS);
    }
}
