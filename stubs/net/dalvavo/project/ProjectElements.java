// Stand-in of the host modelling platform.
package net.dalvavo.project;

import com.google.common.collect.Iterables;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Queries over the elements of a project.
 */
public final class ProjectElements {
    /**
     * Every element of that type in the project, in tree order.
     */
    public static <T> Iterable<T> findAll(Project project, Class<T> type) {
        return Iterables.filter(() -> EcoreUtil.getAllContents(project, true), type);
    }
}
