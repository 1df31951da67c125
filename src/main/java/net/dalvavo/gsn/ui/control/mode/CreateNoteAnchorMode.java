package net.dalvavo.gsn.ui.control.mode;

import app.gsn.ui.GsnUtil;
import app.gsn.ui.PaletteTool;

import java.awt.event.MouseEvent;
import java.util.Collections;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.model.Comment;
import net.dalvavo.gsn.model.GSNElement;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.ui.control.mode.CreateRelationMode;

import org.eclipse.emf.ecore.EObject;

/**
 * Handle using tool to create connection between Comment and a GSN element
 */
public class CreateNoteAnchorMode extends CreateRelationMode {

    /**
     * The edge links the diagram elements of both ends.
     */
    protected Edge createEdge() {
        Edge edge = GSNNotationFactory.eINSTANCE.createGSNEdge();

        DiagramElement source = toDiagramElement(sourceItem);
        DiagramElement target = toDiagramElement(targetItem);

        edge.setSource(source);
        edge.setTarget(target);

        return edge;
    }

    @Override
    protected void completeRelation(MouseEvent e) {
        // the Comment always becomes the source of the anchor
        if (!hasModelOfType(toDiagramElement(sourceItem), Comment.class)) {
            // Ends are swapped and the path points reversed together, so the line still runs from
            // the new source to the new target.
            PaletteTool tmp = sourceItem;
            sourceItem = targetItem;
            targetItem = tmp;
            Collections.reverse(points);
        }

        super.completeRelation(e);
    }

    /**
     * Each call returns a new constraint object.
     */
    protected LineConstraint createLineConstraint() {
        return NotationFactory.eINSTANCE.createLineConstraint();
    }
    /**
     * Overridden to make sure our target is a real {@link DiagramElement}.
     */
    @Override
    protected boolean isConnectable(DiagramElement element) {
        if (element instanceof GSNLabel) {
            return false;
        }
        return super.isConnectable(element);
    }

    /**
     * Returns true if an Note Anchor relationship can be created from the {@link DiagramElement}
     */
    public boolean isValidSource(DiagramElement source) {

        // a note anchor can start from any element holding a GSN Element
        return containsGSNElement(source);
    }

    /**
     * returns true if the supplied {@link DiagramElement} can be used as the target
     * to create Note Anchor relationship
     */
    public boolean isValidTarget(DiagramElement target) {
        if (sourceItem == null) {
            return false;
        }
        // Assumes the source item's model is a diagram element.
        DiagramElement source = (DiagramElement) sourceItem.getModel();
        EObject sourceModel = GsnUtil.getSemantic(source);
        EObject targetModel = GsnUtil.getSemantic(target);

        // Needs a GSN element on the target, two different model objects, and a Comment on at
        // least one end.
        if (containsGSNElement(target) && sourceModel != targetModel
                && (hasModelOfType(target, Comment.class) || hasModelOfType(source, Comment.class))) {
            return true;
        }
        return false;
    }

    /**
     * True as soon as any model element is a GSN element; null gives false.
     */
    private boolean containsGSNElement(DiagramElement source) {
        if (source != null) {
            for (Object child : source.getModelElements()) {
                if (child instanceof GSNElement) {
                    return true;
                }
            }
        }
        return false;
    }
}
