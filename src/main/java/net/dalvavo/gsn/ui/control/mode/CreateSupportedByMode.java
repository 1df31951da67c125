package net.dalvavo.gsn.ui.control.mode;

import app.gsn.ui.GsnUtil;
import app.gsn.ui.Messages;
import app.gsn.ui.Mode;
import app.gsn.ui.PaletteTool;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.RelationshipRules;
import net.dalvavo.gsn.model.Strategy;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.jomt.jview.DialogUtil;
import net.dalvavo.notation.Edge;
import net.dalvavo.ui.control.mode.CreateRelationMode;

import org.eclipse.emf.ecore.EObject;

/**
 * Handle using tool of creating SupportedBy relation.
 */
public class CreateSupportedByMode extends CreateRelationMode {

    public CreateSupportedByMode() {
    }

    protected EObject createRelationModel() {
        return GSNFactory.eINSTANCE.createSupportedBy();
    }

    protected Edge createEdge() {
        Edge edge = GSNNotationFactory.eINSTANCE.createGSNEdge();
        // The edge links the diagram elements of both ends, not their model elements.
        DiagramElement source = toDiagramElement(sourceItem);
        DiagramElement target = toDiagramElement(targetItem);
        edge.setSource(source);
        edge.setTarget(target);
        return edge;
    }
    /**
     * Overridden to make sure our target is a real {@link DiagramElement}.
     */
    @Override
    protected boolean isConnectable(DiagramElement element) {
        // Labels are refused even where the superclass would accept them.
        if (element instanceof GSNLabel) {
            return false;
        }
        return super.isConnectable(element);
    }
    /**
     * Returns true if an SupportedBy relationship can be created from the {@link DiagramElement}
     */
    public boolean isValidSource(DiagramElement source) {
        return (findSourceAsset(source) != null);
    }

    /**
     * returns true if the supplied {@link DiagramElement} can be used as the target
     * to create SupportedBy relationship
     */
    public boolean isValidTarget(DiagramElement target) {
        // Rejected until a source has been picked whose model is a diagram element.
        if ((sourceItem == null) || !(sourceItem.getModel() instanceof DiagramElement) ) {
            return false;
        }

        // The target may hold no argument asset; RelationshipRules makes the final decision.
        ArgumentAsset targetAsset = GsnUtil.findSemantic(target, ArgumentAsset.class);
        ArgumentAsset sourceAsset = findSourceAsset((DiagramElement)sourceItem.getModel());

        return RelationshipRules.isValidSupportedBy(sourceAsset, targetAsset);
    }

    /**
     * Returns the Goal, Strategy or Module held by the {@link DiagramElement}, or null if there is none.
     */

    private ArgumentAsset findSourceAsset(DiagramElement source) {
        if (source != null) {
            // The first Goal, Strategy or Module among the model elements is used; any other
            // element yields null.
            for(Object child: source.getModelElements()) {
                if (child instanceof Goal
                        || child instanceof Strategy
                        || child instanceof net.dalvavo.gsn.model.Module) {
                    return (ArgumentAsset)child;
                }
            }
        }
        return null;
    }

    /**
     * Overridden to present an error dialog
     */
    protected void onInvalidTarget(DiagramElement target) {
        DialogUtil.showError(Messages.invalid_supportedby_message);
        resetMode();
    }

    /**
     * Overridden to avoid relationships being selected.
     */
    protected PaletteTool filterSelectable(PaletteTool tool) {
        // Only Mode items stay selectable; everything else becomes null.
        if (tool instanceof Mode) {
            return tool;
        }
        return null;
    }
}
