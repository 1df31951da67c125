/*
 * Resolves the module a selection refers to: a selected module itself, the first module in a
 * selected project, or the first module element of a selected facet. Each lookup returns null when
 * nothing matches.
 */
package app.gsn.ui;

import com.google.common.collect.Iterables;

import java.util.function.Function;

import net.dalvavo.golf.widget.Widget;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectElements;

public class ModuleLookup {
    private static final Function<Object, Module> MODULE_RESOLVER = obj -> {
        if (obj instanceof Module) {
            return (Module)obj;
        } else if (obj instanceof Project) {
            return findModuleInProject((Project)obj);
        } else if (obj instanceof Facet) {
            return findModuleInFacet((Facet)obj);
        }
        return null;        
    };

    public static Module findModule(Widget widget) {
        // Guava's getFirst gives null for an empty result, so an unresolvable selection yields
        // null rather than an exception.
        return Iterables.getFirst(
                Selections.select(widget, 1, 1, MODULE_RESOLVER), null);
    }

    public static Module findModuleInProject(Project project) {
        return Iterables.getFirst(
                ProjectElements.findAll(project, Module.class), null);
    }
    
    public static Module findModuleInFacet(Facet facet) {
        return Iterables.getFirst(
                Iterables.filter(facet.getElements(), Module.class), null);
    }
}
