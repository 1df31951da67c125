/*
 * Drives a freshly opened diagram view with synthetic left-button mouse events and checks how
 * clicks, drags and releases on placed shapes change the model, the selection and the shape
 * bounds. The helpers feed events straight into view.dispatch, so all coordinates are in the
 * view's own space. Each test first stores its own diagram in the view field, which every helper
 * reads. Dialog answers are set through MessageDialogs before the click that raises a dialog, and
 * undo runs on the shared domain's command stack.
 */
package app.gsn.ui;

import static java.awt.event.MouseEvent.BUTTON1;
import static java.awt.event.MouseEvent.MOUSE_CLICKED;
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.Views;

import java.util.List;

import javax.swing.SwingUtilities;

import net.dalvavo.dd.dc.Bounds;
import org.eclipse.emf.edit.command.DeleteCommand;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.model.DefaultElement;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.gsn.model.SupportedBy;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.jomt.jview.MessageDialogs;
import org.junit.jupiter.api.Test;

/**
 * Icon-button tools and handlers that GsnToolProvider gives the editor's contexts.
 */
class IconToolsTest extends GsnTestBase {
    /**
     * Assigned by each test from openDiagram before any helper runs; click, drag and clicked all
     * read it.
     */
    DiagramView view;

    /**
     * The empty invokeAndWait returns only after everything queued on the Swing thread before it
     * has run, so work the click posts there is finished when the test asserts.
     */
    void click(double x, double y) throws Exception {
        view.dispatch(mouse(view, MOUSE_CLICKED, x, y, BUTTON1));
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Press, one drag step to the end point, and release at that same point. Unlike click it does
     * not wait on the Swing queue, and its results are asserted right away.
     */
    void drag(double x, double y, double dx, double dy) {
        view.dispatch(mouse(view, MOUSE_PRESSED, x, y, BUTTON1));
        view.dispatch(mouse(view, MOUSE_DRAGGED, x + dx, y + dy, BUTTON1));
        view.dispatch(mouse(view, MOUSE_RELEASED, x + dx, y + dy, BUTTON1));
    }

    /**
     * Fails unless the first selected shape stands for a DefaultElement; tests call it again after
     * each click because the selection changes.
     */
    Shape clicked() {
        Shape s = (Shape) view.getSelection().getFirst();
        assertInstanceOf(DefaultElement.class, GsnUtil.getSemantic(s));
        return s;
    }

    /**
     * Bounds as x, y, width, height, so a whole box compares in one assertEquals; it throws for an
     * element that is not a Shape.
     */
    static List<Double> box(DiagramElement s) {
        Bounds b = ((Shape) s).getBounds();
        return List.of(b.getX(), b.getY(), b.getWidth(), b.getHeight());
    }

    @Test
    void clicks() throws Exception {
        view = openDiagram();
        // A click on empty space at (50, 400) creates a default element whose shape the diagram
        // owns, left edge at x 50.
        click(50, 400);
        assertSame(view.getDiagram(), clicked().getOwningElement());
        assertEquals(50, clicked().getBounds().getX());
        DiagramElement m = place(view, "CreateModule", 300, 100);
        var module = (Module) GsnUtil.getSemantic(m);
        // Reply 1 declines the question about creating a module diagram, so the module must still
        // have no diagram.
        MessageDialogs.setReply(1);
        click(360, 130);
        assertEquals(List.of(Messages.ask_create_gsn_diagram_message), MessageDialogs.getShown());
        assertTrue(diagrams(module).isEmpty());
        // Reply 0 accepts; the module's new diagram becomes the current one in Views.
        MessageDialogs.setReply(0);
        click(360, 130);
        assertEquals(1, diagrams(module).size());
        assertSame(diagrams(module).getFirst(), Views.INSTANCE.getDiagramView().getDiagram());
        DiagramElement g = place(view, "CreateGoal", 370, 140);
        // Views is pointed back at the root view so the next assertion shows that the click
        // switched back to the module diagram. Only two dialogs in total prove that the existing
        // diagram opened without a new question.
        Views.INSTANCE.setDiagramView(view);
        click(305, 105);
        assertSame(diagrams(module).getFirst(), Views.INSTANCE.getDiagramView().getDiagram());
        assertEquals(2, MessageDialogs.getShown().size());
        // An empty spot inside the module, clear of the goal placed at (370, 140), creates an
        // element nested under the module shape and listed after the goal.
        click(330, 150);
        assertSame(m, clicked().getOwningElement());
        assertEquals(List.of(g, clicked()), m.getOwnedElements());
    }

    @Test
    void relationTools() {
        view = openDiagram();
        DiagramElement g1 = place(view, "CreateGoal", 100, 300);
        DiagramElement g2 = place(view, "CreateGoal", 100, 500);
        DiagramElement note = place(view, "CreateNote", 500, 100);
        // The presses at y 320 and 305 hit two different icon buttons on g1's edge, and both drag
        // to g2. One yields an InContextOf, which is refused between two goals with a message. The
        // other yields the single SupportedBy that is kept.
        for (int y : new int[] {320, 305}) {
            view.dispatch(mouse(view, MOUSE_PRESSED, 228, y, BUTTON1));
            double[] c = centre(g2);
            view.dispatch(mouse(view, MOUSE_RELEASED, c[0], c[1], BUTTON1));
        }
        assertEquals(List.of(Messages.invalid_incontextof_message), MessageDialogs.getShown());
        Relationship r = root.getRelationships().getFirst();
        assertEquals(1, root.getRelationships().size());
        assertInstanceOf(SupportedBy.class, r);
        assertSame(GsnUtil.getSemantic(g2), r.getTarget());
        // A press on the note's button with release over g1 draws an anchor edge, the diagram's
        // last owned element, from the note to g1.
        view.dispatch(mouse(view, MOUSE_PRESSED, 628, 110, BUTTON1));
        view.dispatch(mouse(view, MOUSE_RELEASED, 160, 330, BUTTON1));
        Edge anchor = (Edge) view.getDiagram().getOwnedElements().getLast();
        assertSame(note, anchor.getSource());
        assertSame(g1, anchor.getTarget());
    }

    @Test
    void moveAndResize() {
        view = openDiagram();
        DiagramElement g = place(view, "CreateGoal", 100, 100);
        DiagramElement n = place(view, "CreateNote", 400, 100);
        // Goal moves by (50, 20) to (150, 120) and the note by (-30, 100) to (370, 200). The third
        // press at (267, 177) sits just inside the goal's lower right corner (270, 180), so it
        // resizes 120 by 60 to 150 by 100.
        drag(130, 110, 50, 20);
        drag(430, 110, -30, 100);
        drag(267, 177, 30, 40);
        assertEquals(List.of(150.0, 120.0, 150.0, 100.0), box(g));
        assertEquals(List.of(370.0, 200.0, 120.0, 60.0), box(n));
        // One undo reverts only the resize, leaving both moves in place.
        domain.getCommandStack().undo();
        assertEquals(List.of(150.0, 120.0, 120.0, 60.0), box(g));
    }

    @Test
    void claimEditorHeight() {
        view = openDiagram();
        DiagramElement g = place(view, "CreateGoal", 100, 100);
        double[] c = centre(g);
        DiagramElement p = place(view, "CreateAssuranceClaimPoint", c[0], c[1]);
        assertInstanceOf(ClaimEditor.class, view.getContext(p));
        // Moving by 10 gives x 170 and y 130 at 120 by 76. The press at (287, 203) is just inside
        // the corner (290, 206). Dragging it by (-70, -36) narrows the shape to 50, but the height
        // ends at 56 rather than the 40 the drag alone would give.
        drag(200, 150, 10, 0);
        assertEquals(List.of(170.0, 130.0, 120.0, 76.0), box(p));
        drag(287, 203, -70, -36);
        assertEquals(List.of(170.0, 130.0, 50.0, 56.0), box(p));
        // The semantic claim point is deleted through the command stack while its shape stays. The
        // following move and resize drags must then leave the box exactly as it was.
        domain.getCommandStack().execute(DeleteCommand.create(domain, GsnUtil.getSemantic(p)));
        assertNull(GsnUtil.getSemantic(p));
        drag(200, 150, 10, 0);
        drag(217, 183, 30, 30);
        assertEquals(List.of(170.0, 130.0, 50.0, 56.0), box(p));
    }
}
