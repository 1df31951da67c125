/*
 * Tool mode that places a new Comment shape. On a left-button release it fires a CreateComponent
 * command whose shape carries a new Comment as its semantic element, located at the snapped
 * pointer position and always parented to the diagram. Unlike the argument asset modes it tracks
 * no hover target, so a comment is never placed inside a Module shape. Escape and each left
 * release clear the overlay and the canvas hover state.
 */
package net.dalvavo.gsn.ui.control.mode;

import app.gsn.ui.CreateShapeParams;
import app.gsn.ui.GsnUtil;
import common.MouseUtil;
import app.gsn.ui.PaletteTool;
import common.PointUtil;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import net.dalvavo.golf.control.CommandEvent;
import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.gsn.model.Comment;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.ui.control.CreateShapeCommand;

/**
 * Handle using tool to create Comment. When select the tool & click mouse on the diagram,
 * will create a new Comment on the diagram.
 */
public class CreateNoteMode extends DiagramMode {

    protected PaletteTool hoverSelection = new PaletteTool();

    public void mouseClicked(MouseEvent e) {
        e.consume();
    }

    protected GSNShape newShape(){
        return GSNNotationFactory.eINSTANCE.createGSNShape();
    }

    protected Comment createComment() {
        return GSNFactory.eINSTANCE.createComment();
    }

    /**
     * The comment is set as the shape's semantic element, so a subclass that overrides newShape or
     * createComment changes what gets paired here.
     */
    protected GSNShape createCommentShape() {
        GSNShape commentShape = newShape();
        Comment model = createComment();
        GsnUtil.setSemantic(commentShape, model);
        return commentShape;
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
        cmd.setShape(createCommentShape());
        cmd.setLocation(PointUtil.snap(p));
        // No hover shape is passed and the parent is always the diagram, so the comment is created
        // at top level even over a Module.
        cmd.setParams(new CreateShapeParams(getDiagram(), null, p));
        cmd.setParent(getDiagram());
        cmd.setShiftDown(e.isShiftDown());
        fireCommand(new CommandEvent(e.getSource(), e.getID(), "CreateComponent", cmd, e.getModifiers()));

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

    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            clear();
        }
    }

    /**
     * Removes the hover group from the overlay and resets the canvas hover state. It runs after
     * every left release and on Escape.
     */
    private void clear() {
        overlay.remove(hoverSelection);
        canvas.clear();
        canvas.hideHover();
        canvas.repaint();
        hoverSelection.clearItems();
    }
}
