/*
 * Creates a GSN diagram for a project model and adds it to that model through the project's
 * editing domain. When the inherited container lookup finds nothing, the project's GSN root model
 * is used instead. The class also maps an element to its enclosing Module, or to the project's
 * root module.
 */
package net.dalvavo.gsn.ui.control;

import common.CommandUtil;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.emf.common.ecore.EObjects;
import net.dalvavo.golf.model.ProjectModel;
import net.dalvavo.gsn.model.GSNModelUtil;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.jomt.jcontrol.CreateDiagramFromPrjCommand;
import net.dalvavo.project.ProjectUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CreateGSNDiagramFromPrjCommand extends CreateDiagramFromPrjCommand{

    @Override
    protected EObject findContainer(ProjectModel prj, EObject model) {
        // The inherited lookup runs first. A null result means it found no container, so the root
        // model of the project's editing domain is used.
        EObject container = super.findContainer(prj, model);
        if (container == null) {
            container = GSNModelUtil.getRootModel(prj.getDomain());
        }
        return container;
    }

    protected boolean isModule(Object model) {
        return model instanceof net.dalvavo.gsn.model.Module;
    }

    protected EObject toModule(EObject model) {

        if (model instanceof EObject) {
            net.dalvavo.gsn.model.Module module = EObjects
                    .getAncestor(net.dalvavo.gsn.model.Module.class, model);
            if (module != null) {
                return module;
            }
        }
        return GSNModelUtil.getRootModule(ProjectUtil.getProject(model));
    }



    protected GSNDiagram createDiagram(ProjectModel prj, EObject model) {
        EditingDomain editingDomain = prj.getDomain();
        GSNDiagram diagram = GSNNotationFactory.eINSTANCE.createGSNDiagram();
        // The add runs at once through the project's editing domain with a null feature, which
        // leaves EMF's AddCommand to choose the feature of model that takes the diagram. The
        // diagram is returned after the command has run.
        CommandUtil.execute(AddCommand.create(editingDomain,
                model, null, diagram));
        return diagram;
    }

    protected Diagram newDiagram(ProjectModel prj, EObject model) {
        return createDiagram(prj, model);
    }
}
