/*
 * Tool mode that attaches a new Assurance Claim Point to an argument asset shape or a relationship
 * edge. Mouse moves and drags pick the eligible element under the pointer, highlight it in the
 * overlay and remember it as hoverTarget. A left-button release over such a target fires a
 * CreateAssuranceClaimPoint command, whose new decorator shape has that element as parent. Release
 * and Escape both reset the overlay, the canvas hover state and hoverTarget, so a release with no
 * eligible target creates nothing.
 */
package net.dalvavo.gsn.ui.control.mode;

import app.gsn.ui.CreateShapeParams;
import app.gsn.ui.ElementFinder;
import app.gsn.ui.GsnUtil;
import common.Highlightable;
import app.gsn.ui.Mode;
import common.MouseUtil;
import app.gsn.ui.PaletteTool;
import common.PointUtil;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import net.dalvavo.golf.control.CommandEvent;
import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.gsn.notation.GSNDecoratorShape;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.gsn.notation.GSNEdge;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.jomt.jcontrol.mode.ModeUtil;
import net.dalvavo.ui.control.CreateShapeCommand;

/**
 * Handles using the tool of creating Assurance Claim Point. When the mouse is
 * released on an argument asset or a relationship that has no Assurance Claim
 * Point yet, a new one is created and set to the element/relation.
 */
public class CreateAssuranceClaimPointMode extends DiagramMode {
    /**
     * Eligible element under the pointer as found by the latest mouseMoved, or null. Only a
     * non-null value lets mouseReleased fire a command.
     */
    private GSNDiagramElement hoverTarget;
    private PaletteTool hoverSelection = new PaletteTool();

    public void mouseClicked(MouseEvent e) {
        e.consume();
    }

    public void mousePressed(MouseEvent e) {
        if (MouseUtil.isRightButton(e)) {
            return;
        }
        e.consume();
    }

    public void mouseDragged(MouseEvent e) {
        if (MouseUtil.isRightButton(e)) {
            return;
        }

        mouseMoved(e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        ModeUtil.beginHover(canvas);
        overlay.remove(hoverSelection);
        hoverSelection.clearItems();

        Coord2D p = toWorldPoint(e);
        Mode hoverMode = findShapeAt(p);
        // Only GSNDiagramElement targets are kept; any other hovered target leaves hoverTarget
        // null.
        if (hoverMode != null && hoverMode.getTargetElement() instanceof GSNDiagramElement) {
            GSNDiagramElement target = (GSNDiagramElement) hoverMode.getTargetElement();
            PaletteTool item = hoverMode.getHighlightItem();
            // Only items that support highlighting get the raised level.
            if (item instanceof Highlightable) {
                ((Highlightable) item).setHighlightLevel(2);
            }
            hoverSelection.addItem(item);
            hoverTarget = target;
        } else {
            hoverTarget = null;
        }

        if (!hoverSelection.getItems().isEmpty()) {
            overlay.add(hoverSelection);
        }

        ModeUtil.endHoverAll(canvas);
        e.consume();
    }

    public void mouseReleased(MouseEvent e) {
        if (!MouseUtil.isLeftButton(e)) {
            return;
        }

        // Example: the pointer is over a Goal that already has a claim point. mouseMoved finds no
        // target, so this branch is skipped and only clear runs.
        if (hoverTarget != null) {
            double px = viewport.toWorldCoordX(e.getX());
            double py = viewport.toWorldCoordY(e.getY());
            Coord2D p = new Coord2D(px, py);
    
            CreateShapeCommand cmd = createShapeCommand();
    
            cmd.setShape(createPointShape());
            cmd.setLocation(PointUtil.snap(p));
            cmd.setParams(new CreateShapeParams(getDiagram(), null, p, hoverTarget));
            // The hovered shape or edge becomes the parent of the claim point shape. Unlike the
            // asset modes, there is no fallback to the diagram.
            cmd.setParent(hoverTarget);
            cmd.setShiftDown(e.isShiftDown());
    
            fireCommand(new CommandEvent(e.getSource(), e.getID(), "CreateAssuranceClaimPoint", cmd, e.getModifiersEx()));
        }

        clear();

        e.consume();
    }

    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            clear();
        }
    }

    private void clear() {
        overlay.remove(hoverSelection);
        canvas.clear();
        canvas.hideHover();
        canvas.repaint();
        hoverSelection.clearItems();
        hoverTarget = null;
    }

    private CreateShapeCommand createShapeCommand() {
        return new CreateShapeCommand();
    }

    /**
     * Builds a decorator shape whose semantic element is a new AssuranceClaimPoint. It is returned
     * as a GSNShape so that setShape can take it.
     */
    private GSNShape createPointShape() {
        GSNDecoratorShape pointShape = GSNNotationFactory.eINSTANCE.createGSNDecoratorShape();
        AssuranceClaimPoint pointModel = GSNFactory.eINSTANCE.createAssuranceClaimPoint();
        GsnUtil.setSemantic(pointShape, pointModel);
        return pointShape;
    }

    private Mode findShapeAt(Coord2D point) {

        List<PaletteTool> drawables = evaluate(() -> findDrawablesAt(point, 1, false));
        drawables.removeIf(drawable -> !isClaimPointTarget(drawable));
        if (drawables.isEmpty()) {
            return null;
        }
        return ElementFinder.findFirst(sortCandidates(drawables), Mode.class);
    }

    /**
     * A shape qualifies when its ArgumentAsset has no claim point yet and is neither a Module nor
     * itself a claim point. An edge qualifies when its Relationship has no claim point yet. Any
     * other model, or a null semantic, is rejected.
     */
    private boolean isClaimPointTarget(PaletteTool tool) {
        Object model = tool.getModel();
        if (model instanceof GSNShape) {
            GSNShape shape = (GSNShape) model;
            ArgumentAsset asset = GsnUtil.findSemantic(shape, ArgumentAsset.class);
            return (asset != null && asset.getAssuranceClaimPoint() == null
                    && !(asset instanceof net.dalvavo.gsn.model.Module)
                    && !(asset instanceof AssuranceClaimPoint));
        } else if (model instanceof GSNEdge) {
            GSNEdge edge = (GSNEdge) model;
            Relationship relation = GsnUtil.findSemantic(edge, Relationship.class);
            return (relation != null && relation.getAssuranceClaimPoint() == null);
        }
        return false;
    }
}
