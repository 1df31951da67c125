// Stand-in of the host modelling platform.
package net.dalvavo.golf.model;

import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectFactory;
import net.dalvavo.project.ProjectInfo;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * An open project: a Project with one facet in a resource of its own editing domain.
 */
public class ProjectModel {
    public EditingSession editingSession;
    private final ProjectInfo info;
    private final TransactionalEditingDomain domain = new TransactionalEditingDomain();
    private final Resource resource;
    private final Project project = ProjectFactory.eINSTANCE.createProject();

    public ProjectModel(ProjectInfo info, String name) {
        this.info = info;
        resource = new ResourceImpl(URI.createURI(name + ".prj"));
        domain.getResourceSet().getResources().add(resource);
        project.setName(name);
        project.getFacets().add(ProjectFactory.eINSTANCE.createFacet());
        resource.getContents().add(project);
        editingSession = new EditingSession(domain);
    }

    public TransactionalEditingDomain getDomain() {
        return domain;
    }

    public Project getProject() {
        return project;
    }

    public ProjectInfo getInfo() {
        return info;
    }
}
