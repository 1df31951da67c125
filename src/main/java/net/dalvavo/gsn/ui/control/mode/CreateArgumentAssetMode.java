/*
 * Base tool mode for placing a new argument asset shape; subclasses supply only the semantic
 * asset. Mouse moves and drags find the Module shape under the pointer, highlight it in the
 * overlay and store it in hoverShape. A left-button release fires a CreateComponent command that
 * places the new shape at the snapped point, inside that Module shape when there is one. Both
 * release and Escape clear the overlay and the canvas hover state.
 */
package net.dalvavo.gsn.ui.control.mode;

import app.gsn.ui.CreateShapeParams;
import app.gsn.ui.ElementFinder;
import app.gsn.ui.GsnUtil;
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
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.jomt.jcontrol.mode.ModeUtil;
import net.dalvavo.ui.control.CreateShapeCommand;

/**
 * Handle using tool to create ArgumentAsset. When the mouse is released on the
 * diagram, a new shape for the asset is created there, inside the Module shape
 * under the pointer if there is one.
 */
public abstract class CreateArgumentAssetMode extends DiagramMode {

    /**
     * Module shape under the pointer as found by the latest mouseMoved, or null. It becomes the
     * parent of the created shape.
     */
    protected GSNShape hoverShape;
    /**
     * Overlay group holding the highlight of the hovered Module shape. It is emptied and removed
     * from the overlay before each hover update, so at most the current highlight is shown.
     */
    protected PaletteTool hoverSelection = new PaletteTool();

    public CreateArgumentAssetMode() {
        super();
    }

    public void mouseClicked(MouseEvent e) {
        e.consume();
    }

    protected GSNShape newShape(){
        return GSNNotationFactory.eINSTANCE.createGSNShape();
    }

    protected abstract ArgumentAsset createAsset();

    /**
     * Pairs a fresh notation shape with the subclass's asset by setting the asset as the shape's
     * semantic element.
     */
    protected GSNShape createAssetShape() {
        GSNShape argumentShape = newShape();
        ArgumentAsset model = createAsset();
        GsnUtil.setSemantic(argumentShape, model);
        return argumentShape;
    }

    protected CreateShapeCommand createShapeCommand() {
        return new CreateShapeCommand();
    }

    public void mouseReleased(MouseEvent e) {

        if (!MouseUtil.isLeftButton(e)) {
            return;
        }

        double px = viewport.toWorldCoordX(e.getX());
        double py = viewport.toWorldCoordY(e.getY());
        Coord2D p = new Coord2D(px, py);

        CreateShapeCommand cmd = createShapeCommand();

        cmd.setShape(createAssetShape());
        // The command location is snapped, while the params keep the raw world point.
        cmd.setLocation(PointUtil.snap(p));
        cmd.setParams(new CreateShapeParams(getDiagram(), null, p, hoverShape));
        // With no Module under the pointer, the diagram itself is the parent, so the asset is
        // placed at top level.
        cmd.setParent(hoverShape == null ? getDiagram() : hoverShape);
        cmd.setShiftDown(e.isShiftDown());
        fireCommand(new CommandEvent(e.getSource(), e.getID(),
                "CreateComponent", cmd, e.getModifiers()));

        clear();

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
        // Because findShapeAt keeps only Module shapes, hoverShape ends up either a Module shape
        // or null.
        if (hoverMode != null && hoverMode.getTargetElement() instanceof GSNShape) {
            hoverSelection.addItem(hoverMode.getHighlightItem());
            hoverShape = (GSNShape) hoverMode.getTargetElement();
            canvas.updateHover();
            canvas.showHover();
        } else {
            hoverShape = null;
        }

        if (!hoverSelection.getItems().isEmpty()) {
            overlay.add(hoverSelection);
        }

        ModeUtil.endHover(canvas);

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
    }


    /**
     * Collects the drawables at the point and drops every one whose model is not a GSNShape with a
     * Module semantic. It then returns the first Mode among the sorted remainder, or null when
     * nothing remains.
     */
    private Mode findShapeAt(Coord2D point) {
        List<PaletteTool> drawables = evaluate(() -> findDrawablesAt(point, 1, false));

        // keep only the shapes of a Module
        drawables.removeIf(drawable -> !isModuleShape(drawable.getModel()));

        if (drawables.isEmpty()) {
            return null;
        }
        return ElementFinder.findFirst(sortCandidates(drawables), Mode.class);
    }

    private boolean isModuleShape(Object model) {
        if ((model instanceof GSNShape)
                && GsnUtil.hasSemantic(model, net.dalvavo.gsn.model.Module.class)) {
            return true;
        }
        return false;
    }
}
