// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jcontrol;

import app.gsn.ui.DefaultDiagramOptions;
import core.AppContext;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.golf.model.ProjectModel;
import net.dalvavo.jmodel.DiagramInput;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Creates a diagram for the target element of the project and opens it. Subclasses say what a module
 * is, how to find one and how to make the diagram.
 */
public abstract class CreateDiagramFromPrjCommand {
    private Object target;

    public void setTarget(Object target) {
        this.target = target;
    }

    public void execute() {
        ProjectModel project = AppContext.INSTANCE.getProject();
        EObject model = target instanceof EObject ? (EObject) target : null;
        EObject module = isModule(model) ? model : toModule(model);
        Diagram diagram = newDiagram(project, findContainer(project, module));
        if (diagram == null) {
            return;
        }
        EStructuralFeature id = module == null ? null : module.eClass().getEStructuralFeature("identifier");
        Object name = id == null ? null : module.eGet(id);
        // named with no command of its own, so that one undo takes the new diagram away
        diagram.setName(name == null ? "Diagram" : name.toString());
        OpenDiagramEditorCommand open = new OpenDiagramEditorCommand();
        open.setInput(new DiagramInput(diagram, new DefaultDiagramOptions()));
        open.execute();
    }

    protected abstract boolean isModule(Object model);

    protected abstract EObject toModule(EObject model);

    /**
     * The module itself holds its diagram; null when the model is no module.
     */
    protected EObject findContainer(ProjectModel project, EObject model) {
        return isModule(model) ? model : null;
    }

    protected abstract Diagram newDiagram(ProjectModel project, EObject container);
}
