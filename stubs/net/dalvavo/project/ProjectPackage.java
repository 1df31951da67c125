// Stand-in of the host modelling platform: the project package.
package net.dalvavo.project;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import static org.eclipse.emf.ecore.EcorePackage.Literals.EOBJECT;
import static org.eclipse.emf.ecore.EcorePackage.Literals.ESTRING;

public interface ProjectPackage {
    EPackage eINSTANCE = Literals.PROJECT.getEPackage();

    interface Literals {
        ProjectFactory F = ProjectFactory.eINSTANCE;
        EClass PROJECT = F.cls("Project", Project.class, ProjectFactory.ProjectImpl::new);
        EAttribute PROJECT__NAME = F.attr(PROJECT, "name", ESTRING);
        EClass FACET = F.cls("Facet", Facet.class, ProjectFactory.FacetImpl::new);
        EReference PROJECT__FACETS = F.ref(PROJECT, "facets", FACET, true, -1);
        EReference FACET__ELEMENTS = F.ref(FACET, "elements", EOBJECT, true, -1);
    }
}
