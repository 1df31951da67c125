/*
 * Activates palette tools on a fresh diagram through the base helpers place and connect, then
 * checks the semantic element each creates, its container, and the shapes and edges in the view.
 * Placement snaps to a 10-unit grid, a shape dropped on a module nests in it, and a right-button
 * release creates nothing. Relations follow the GSN end rules: each refused pair shows one message
 * and creates nothing. Claim points attach to the goal or relationship under the drop point, and a
 * second drop on the same target is refused.
 */
package app.gsn.ui;

import static java.awt.event.MouseEvent.BUTTON1;
import static java.awt.event.MouseEvent.BUTTON3;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.model.Assumption;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.model.Comment;
import net.dalvavo.gsn.model.Context;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.InContextOf;
import net.dalvavo.gsn.model.Justification;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.gsn.model.Solution;
import net.dalvavo.gsn.model.Strategy;
import net.dalvavo.gsn.model.SupportedBy;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.notation.GSNDecoratorShape;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.jomt.jview.MessageDialogs;
import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

/**
 * Palette tools: placing elements, notes and anchors, relations and claim points.
 */
class PaletteTest extends GsnTestBase {
    DiagramView view;

    static EObject sem(DiagramElement e) {
        return GsnUtil.getSemantic(e);
    }

    /**
     * Only the diagram's direct children are searched, so edges owned by nested shapes are not
     * included; order is creation order.
     */
    List<Edge> edges() {
        return view.getDiagram().getOwnedElements().stream().filter(Edge.class::isInstance).map(Edge.class::cast).toList();
    }

    @Test
    void placesElements() {
        view = openDiagram();
        // Map.of has no fixed iteration order, so y grows by 101 per entry and the expected y is
        // computed rather than fixed. For example, y 202 rounds to 200, while x 13 always lands on
        // 10.
        Map<String, Class<?>> tools = Map.of("Goal", Goal.class, "Strategy", Strategy.class, "Solution",
                Solution.class, "Context", Context.class, "Assumption", Assumption.class, "Justification",
                Justification.class, "Module", Module.class);
        int y = 0;
        for (var t : tools.entrySet()) {
            DiagramElement s = place(view, "Create" + t.getKey(), 13, y += 101);
            assertInstanceOf(GSNShape.class, s);
            assertInstanceOf(t.getValue(), sem(s));
            assertEquals(root, sem(s).eContainer());
            assertEquals(10, ((Shape) s).getBounds().getX());
            assertEquals(Math.round(y / 10.0) * 10, ((Shape) s).getBounds().getY());
        }
        // A goal released at (450, 130) inside the module is owned by the module shape, and its
        // Goal joins the module's assets.
        Shape m = (Shape) place(view, "CreateModule", 400, 100);
        DiagramElement g = place(view, "CreateGoal", 450, 130);
        assertSame(m, g.getOwningElement());
        assertTrue(((Module) sem(m)).getAssets().contains(sem(g)));
        int n = root.getAssets().size();
        // A right-button release with the goal tool active must add no asset.
        view.activateTool(TOOLS + "CreateGoal");
        view.dispatch(mouse(view, MOUSE_RELEASED, 700, 100, BUTTON3));
        assertEquals(n, root.getAssets().size());
    }

    @Test
    void notesAndAnchors() {
        view = openDiagram();
        DiagramElement note = place(view, "CreateNote", 100, 100);
        assertInstanceOf(Comment.class, sem(note));
        assertSame(root, sem(note).eContainer());
        DiagramElement g1 = place(view, "CreateGoal", 400, 100);
        DiagramElement g2 = place(view, "CreateGoal", 400, 300);
        // The anchor drawn from g2 to the note is stored with the note as source, and the one
        // between two goals is refused, leaving two edges that both start at the note.
        connect(view, "CreateNoteAnchor", note, g1);
        connect(view, "CreateNoteAnchor", g2, note);
        connect(view, "CreateNoteAnchor", g1, g2);
        assertEquals(2, edges().size());
        for (int i = 0; i < 2; i++) {
            assertSame(note, edges().get(i).getSource());
            assertSame(i == 0 ? g1 : g2, edges().get(i).getTarget());
        }
    }

    @Test
    void relations() {
        view = openDiagram();
        DiagramElement g1 = place(view, "CreateGoal", 100, 100);
        DiagramElement g2 = place(view, "CreateGoal", 100, 300);
        DiagramElement c = place(view, "CreateContext", 400, 100);
        // SupportedBy from goal to context is refused with a message and leaves neither a
        // relationship nor an edge.
        connect(view, "CreateSupportedBy", g1, c);
        assertEquals(List.of(Messages.invalid_supportedby_message), MessageDialogs.getShown());
        assertTrue(root.getRelationships().isEmpty() && edges().isEmpty());
        connect(view, "CreateSupportedBy", g1, g2);
        // InContextOf between two goals is refused as the second message.
        connect(view, "CreateInContextOf", g1, g2);
        assertEquals(Messages.invalid_incontextof_message, MessageDialogs.getShown().get(1));
        connect(view, "CreateInContextOf", g1, c);
        List<Relationship> rels = root.getRelationships();
        assertEquals(2, rels.size());
        assertInstanceOf(SupportedBy.class, rels.get(0));
        assertInstanceOf(InContextOf.class, rels.get(1));
        // Each accepted relation, in creation order, has an edge whose semantic is that relation
        // and whose end shapes match the relation's ends.
        DiagramElement[] targets = {g2, c};
        for (int i = 0; i < 2; i++) {
            Edge e = edges().get(i);
            assertSame(rels.get(i), sem(e));
            assertSame(sem(g1), rels.get(i).getSource());
            assertSame(sem(targets[i]), rels.get(i).getTarget());
            assertSame(g1, e.getSource());
            assertSame(targets[i], e.getTarget());
        }
    }

    @Test
    void claimPoints() {
        view = openDiagram();
        DiagramElement g1 = place(view, "CreateGoal", 100, 100);
        DiagramElement g2 = place(view, "CreateGoal", 100, 300);
        connect(view, "CreateSupportedBy", g1, g2);
        double[] a = centre(g1);
        double[] b = centre(g2);
        // The drop at g1's centre attaches to the Goal. The drop midway between the two centres
        // lands on the SupportedBy line and attaches to the relationship.
        DiagramElement p1 = place(view, "CreateAssuranceClaimPoint", a[0], a[1]);
        DiagramElement p2 = place(view, "CreateAssuranceClaimPoint", a[0], (a[1] + b[1]) / 2);
        assertInstanceOf(GSNDecoratorShape.class, p1);
        assertInstanceOf(GSNDecoratorShape.class, p2);
        assertInstanceOf(AssuranceClaimPoint.class, sem(p1));
        assertSame(sem(p1), ((Goal) sem(g1)).getAssuranceClaimPoint());
        assertSame(sem(p2), root.getRelationships().getFirst().getAssuranceClaimPoint());
        assertNotSame(sem(p1), sem(p2));
        int n = root.getAssets().size();
        // Releasing the tool again at the occupied midpoint adds no asset.
        view.activateTool(TOOLS + "CreateAssuranceClaimPoint");
        view.dispatch(mouse(view, MOUSE_RELEASED, a[0], (a[1] + b[1]) / 2, BUTTON1));
        assertEquals(n, root.getAssets().size());
        // A second drop on either target returns null from place, and g1 keeps its first claim
        // point.
        assertNull(place(view, "CreateAssuranceClaimPoint", a[0], a[1]));
        assertNull(place(view, "CreateAssuranceClaimPoint", a[0], (a[1] + b[1]) / 2));
        assertSame(sem(p1), ((Goal) sem(g1)).getAssuranceClaimPoint());
    }
}
