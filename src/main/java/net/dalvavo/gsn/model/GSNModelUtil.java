/*
 * Searches the loaded resources for the first project that holds a module among its facets'
 * elements.
 */
package net.dalvavo.gsn.model;

import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Finds the root module of a GSN project.
 */
public final class GSNModelUtil {
    private GSNModelUtil() {
    }

    /**
     * The root module of the first project in the domain's resources that has one, or null.
     */
    public static Module getRootModel(EditingDomain domain) {
        for (Resource resource : domain.getResourceSet().getResources()) {
            for (EObject content : resource.getContents()) {
                // Contents that are not projects, and projects without a module, are passed over;
                // resources and their contents are tried in order.
                Module module = content instanceof Project p ? getRootModule(p) : null;
                if (module != null) {
                    return module;
                }
            }
        }
        return null;
    }

    /**
     * The first module among the elements of the project's facets, or null.
     */
    public static Module getRootModule(Project project) {
        // A null project gives null; facets and their elements are scanned in order, so the first
        // module found wins even when later facets hold others.
        if (project != null) {
            for (Facet facet : project.getFacets()) {
                for (EObject element : facet.getElements()) {
                    if (element instanceof Module m) {
                        return m;
                    }
                }
            }
        }
        return null;
    }
}
