// Stand-in of the host modelling platform.
package core;

import net.dalvavo.golf.model.ProjectModel;

/**
 * The application: the project open now.
 */
public enum AppContext {
    INSTANCE;

    private ProjectModel project;

    public ProjectModel getProject() {
        return project;
    }

    public void setProject(ProjectModel project) {
        this.project = project;
    }
}
