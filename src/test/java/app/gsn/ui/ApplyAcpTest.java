/*
 * Tests the command that groups selected relationship edges under one assurance claim point. A
 * fixture places three goals and one context, edges are drawn between them with the palette tools,
 * and selections are checked through the command's isApplicable. The first test runs the command
 * and checks the new claim point, its shape and undo. The second checks when the command is
 * offered, including after claim points have been placed with the palette tool.
 */
package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.List;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.jomt.jview.DiagramView;
import org.junit.jupiter.api.Test;

/**
 * Applying one claim point to the selected relationship edges, and its selection rules.
 */
class ApplyAcpTest extends GsnTestBase {
    static final String ACP = "gsn.ApplyAcpToRelationships";
    DiagramView view;
    /**
     * g[0..2] are goals and g[3] is a context; open fills them in that order.
     */
    DiagramElement[] g = new DiagramElement[4];

    /**
     * Relies on connect appending the new edge last among the diagram's owned elements.
     */
    DiagramElement edge(String tool, int from, int to) {
        connect(view, tool, g[from], g[to]);
        return view.getDiagram().getOwnedElements().getLast();
    }

    Relationship rel(DiagramElement edge) {
        return (Relationship) GsnUtil.getSemantic(edge);
    }

    boolean applicable(DiagramElement... edges) {
        view.setSelection(List.of(edges));
        return command(EDITOR, ACP).isApplicable(view);
    }

    void open() {
        view = openDiagram();
        for (int i = 0; i < 4; i++) {
            // g[0] sits at (0,0) and the others on the row y=300 at x=200, 400 and 600, so g[0] is
            // above the shapes it links to.
            g[i] = place(view, i < 3 ? "CreateGoal" : "CreateContext", 200 * i, i == 0 ? 0 : 300);
        }
    }

    @Test
    void appliesToEdges() {
        open();
        DiagramElement e1 = edge("CreateSupportedBy", 0, 1);
        DiagramElement e2 = edge("CreateSupportedBy", 0, 2);
        DiagramElement e3 = edge("CreateSupportedBy", 1, 2);
        // A selection of shapes alone is not accepted.
        assertFalse(applicable(g[0], g[1]));
        view.setSelection(List.of(e1, e2));
        assertTrue(run(EDITOR, ACP, view));
        AssuranceClaimPoint p = rel(e1).getAssuranceClaimPoint();
        assertNotNull(p);
        // The claim point keeps the relationships in selection order, and e1 and e2 share that one
        // claim point.
        assertEquals(List.of(rel(e1), rel(e2)), p.getRelationships());
        assertNull(rel(e3).getAssuranceClaimPoint());
        // After the command the only edge left in the diagram is the unselected e3; the selected
        // edges are no longer drawn.
        assertEquals(List.of(e3), view.getDiagram().getOwnedElements().stream()
                .filter(Edge.class::isInstance).toList());
        // The claim point is contained in the root module.
        assertSame(root, p.eContainer());
        // The claim point's shape is appended last.
        DiagramElement shape = view.getDiagram().getOwnedElements().getLast();
        assertSame(p, GsnUtil.getSemantic(shape));
        double[] c = centre(shape);
        // A left press at the shape's centre selects exactly that shape.
        view.dispatch(mouse(view, MouseEvent.MOUSE_PRESSED, c[0], c[1], MouseEvent.BUTTON1));
        assertEquals(List.of(shape), view.getSelection());
        // A single undo reverts the whole command: the claim point and its shape go and the edges
        // return to the diagram.
        domain.getCommandStack().undo();
        assertNull(p.eContainer());
        assertNull(shape.eContainer());
        assertSame(view.getDiagram(), e1.eContainer());
    }

    @Test
    void selectionRules() {
        open();
        DiagramElement s1 = edge("CreateSupportedBy", 0, 1);
        DiagramElement s2 = edge("CreateSupportedBy", 0, 2);
        DiagramElement c = edge("CreateInContextOf", 0, 3);
        DiagramElement o = edge("CreateSupportedBy", 1, 2);
        assertTrue(applicable(s1, s2));
        // s1 and o do not share a source, and this pair is refused.
        assertFalse(applicable(s1, o));
        // Mixing a supported-by with an in-context-of is refused, even from the same source.
        assertFalse(applicable(s1, c));
        // The claim point placed at (160,180) attaches to s1, as the next assertion checks.
        place(view, "CreateAssuranceClaimPoint", 160, 180);
        assertNotNull(rel(s1).getAssuranceClaimPoint());
        // A single edge that already has a claim point is not offered.
        assertFalse(applicable(s1));
        // A selection that still holds an edge without a claim point is offered.
        assertTrue(applicable(s1, s2));
        place(view, "CreateAssuranceClaimPoint", 260, 180);
        assertNotNull(rel(s2).getAssuranceClaimPoint());
        // Once every selected edge has a claim point, the command is refused.
        assertFalse(applicable(s1, s2));
    }
}
