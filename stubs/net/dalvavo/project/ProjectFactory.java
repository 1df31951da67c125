// Stand-in of the host modelling platform: the project factory.
package net.dalvavo.project;

import net.dalvavo.gsn.model.DynamicFactory;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class ProjectFactory extends DynamicFactory {
    public static final ProjectFactory eINSTANCE = new ProjectFactory();

    private ProjectFactory() {
        super("project");
    }

    public Project createProject() {
        return (Project) create(ProjectPackage.Literals.PROJECT);
    }

    public Facet createFacet() {
        return (Facet) create(ProjectPackage.Literals.FACET);
    }

    static class ProjectImpl extends DynamicEObjectImpl implements Project { }
    static class FacetImpl extends DynamicEObjectImpl implements Facet { }
}
