// Stand-in of the host modelling platform.
package net.dalvavo.project;

import core.AppContext;
import net.dalvavo.emf.common.ecore.EObjects;
import org.eclipse.emf.ecore.EObject;

/**
 * Project helpers.
 */
public final class ProjectUtil {
    /**
     * The project holding the object; the current project for an object outside one.
     */
    public static Project getProject(EObject object) {
        Project project = EObjects.getAncestor(Project.class, object);
        return project != null ? project : AppContext.INSTANCE.getProject().getProject();
    }
}
