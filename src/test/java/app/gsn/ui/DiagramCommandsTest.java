/*
 * Drives the GSN diagram editor's commands through GsnTestBase: reset identifiers, auto layout,
 * and the shared copy, paste, depth, font, line shape, structure tree and delete commands. Each
 * test builds a diagram with palette tools and checks that a command is refused for an unsuitable
 * selection. It then runs the command and, where relevant, undoes it through the domain's command
 * stack to confirm the earlier state returns.
 */
package app.gsn.ui;

import static app.gsn.ui.ModuleCommandsTest.edgeFrom;
import static app.gsn.ui.ModuleCommandsTest.el;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.Views;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.List;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.model.GSNElement;
import net.dalvavo.gsn.notation.GSNEdge;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNNotationPackage;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.notation.NotationPackage;

import org.junit.jupiter.api.Test;

/**
 * Reset identifiers, auto layout and the common commands in the diagram editor.
 */
class DiagramCommandsTest extends GsnTestBase {
    /**
     * Identifier of the GSN element shown by a diagram element.
     */
    static String id(DiagramElement e) {
        return ((GSNElement) el(e)).getIdentifier();
    }

    /**
     * Current rectangle of a diagram element as the diagram mode computes it.
     */
    static Rectangle2D r(DiagramElement e) {
        return DiagramMode.rectOf(e);
    }

    /**
     * Sets the selection first, then runs the command so the extras, such as a font or a line
     * shape name, reach execute.
     */
    boolean on(DiagramView v, String cmd, List<?> sel, Object... extras) {
        v.setSelection(sel);
        return run(EDITOR, cmd, v, extras);
    }

    @Test
    void resetIds() {
        DiagramView v = openDiagram();
        var s = List.of(place(v, "CreateGoal", 300, 100), place(v, "CreateGoal", 100, 100),
            place(v, "CreateStrategy", 100, 250), place(v, "CreateSolution", 300, 250),
            place(v, "CreateContext", 500, 100), place(v, "CreateAssumption", 500, 250),
            place(v, "CreateJustification", 700, 100), place(v, "CreateModule", 700, 250),
            place(v, "CreateSolution", 100, 400), place(v, "CreateGoal", 300, 400));
        var before = s.stream().map(DiagramCommandsTest::id).toList();
        // With one shape selected, reset is refused and no identifier changes.
        assertFalse(on(v, "gsn.ResetGSNId", List.of(s.get(0))));
        assertEquals(before, s.stream().map(DiagramCommandsTest::id).toList());
        // A left press at (900,600), away from every placed shape, clears the selection; reset
        // then covers the whole diagram.
        v.dispatch(mouse(v, MouseEvent.MOUSE_PRESSED, 900, 600, MouseEvent.BUTTON1));
        assertTrue(run(EDITOR, "gsn.ResetGSNId", v));
        // Numbering runs per kind, top to bottom and then left to right. G1 is the goal at
        // (100,100), G2 the one at (300,100) and G3 the one at (300,400); Sn1 at (300,250) comes
        // before Sn2 at (100,400).
        assertEquals(List.of("G2", "G1", "S1", "Sn1", "C1", "A1", "J1", "M1", "Sn2", "G3"),
            s.stream().map(DiagramCommandsTest::id).toList());
        // Undo restores every earlier identifier in one step.
        domain.getCommandStack().undo();
        assertEquals(before, s.stream().map(DiagramCommandsTest::id).toList());
    }

    @Test
    void autoLayout() {
        DiagramView v = openDiagram();
        var g = place(v, "CreateGoal", 400, 400);
        var s = place(v, "CreateStrategy", 100, 100);
        var g2 = place(v, "CreateGoal", 300, 40);
        var g3 = place(v, "CreateGoal", 40, 300);
        var c = place(v, "CreateContext", 600, 600);
        // r2 has no links, so it is a separate root that layout puts on g's row.
        var r2 = place(v, "CreateGoal", 700, 50);
        connect(v, "CreateSupportedBy", g, s);
        connect(v, "CreateSupportedBy", s, g2);
        connect(v, "CreateSupportedBy", s, g3);
        connect(v, "CreateInContextOf", g, c);
        // The formula below expects this claim point to move by the average of g's and s's moves.
        var p = place(v, "CreateAssuranceClaimPoint", 310, 280);
        var all = List.of(g, s, g2, g3, c, r2);
        var before = List.of(g, s, g2, g3, c, r2, p).stream().map(DiagramCommandsTest::r).toList();
        // Refused for a single selected shape; after the selection is cleared it lays out the
        // whole diagram.
        assertFalse(on(v, "gsn.AutoLayout", List.of(g)));
        v.dispatch(mouse(v, MouseEvent.MOUSE_PRESSED, 900, 600, MouseEvent.BUTTON1));
        assertTrue(run(EDITOR, "gsn.AutoLayout", v));
        // The roots g and r2 share a top edge, and the context c sits on g's row to its right.
        assertEquals(r(g).getY(), r(r2).getY());
        assertEquals(r(g).getY(), r(c).getY());
        assertTrue(r(c).getX() > r(g).getMaxX());
        // Levels go downward: s below g, then g2 and g3 side by side below s.
        assertTrue(r(s).getY() > r(g).getMaxY());
        assertTrue(r(g2).getY() > r(s).getMaxY());
        assertEquals(r(g2).getY(), r(g3).getY());
        // Worked check: if g moves by dx1 and s by dx2, p's new x is its old x plus (dx1+dx2)/2; y
        // follows the same rule.
        assertEquals(before.get(6).getX() + (r(g).getX() - before.get(0).getX() + r(s).getX() - before.get(1).getX()) / 2,
            r(p).getX());
        assertEquals(before.get(6).getY() + (r(g).getY() - before.get(0).getY() + r(s).getY() - before.get(1).getY()) / 2,
            r(p).getY());
        // No two laid-out shapes overlap; the claim point p is left out of this check.
        for (var a : all) {
            for (var b : all) {
                assertTrue(a == b || !r(a).intersects(r(b)));
            }
        }
        // Undo restores every rectangle, p's included.
        domain.getCommandStack().undo();
        assertEquals(before, List.of(g, s, g2, g3, c, r2, p).stream().map(DiagramCommandsTest::r).toList());
    }

    @Test
    void commonCommands() {
        DiagramView v = openDiagram();
        var d = v.getDiagram();
        var g = place(v, "CreateGoal", 100, 100);
        var g2 = place(v, "CreateGoal", 100, 300);
        var n = place(v, "CreateNote", 400, 100);
        connect(v, "CreateSupportedBy", g, g2);
        var e = (GSNEdge) edgeFrom(v, g);
        // A label created directly and added under goal g, outside any tool or command.
        GSNLabel l = (GSNLabel) GSNNotationFactory.eINSTANCE.create(GSNNotationPackage.Literals.GSN_LABEL);
        g.getOwnedElements().add(l);
        var font = new Font("Serif", Font.BOLD, 14);

        // Copy refuses a selection that contains the diagram itself.
        assertFalse(on(v, "common.Copy", List.of(l, d)));
        assertTrue(on(v, "common.Copy", List.of(g2, l)));
        // Paste appends a new view of g2's element, so the diagram holds five elements: g, g2, n,
        // the edge and the copy.
        assertTrue(run(EDITOR, "common.Paste", v));
        var p = d.getOwnedElements().getLast();
        assertNotSame(g2, p);
        assertSame(el(g2), el(p));
        assertEquals(5, d.getOwnedElements().size());

        // Depth is accepted because the selection includes the top-level shape g, which ends up
        // last.
        assertTrue(on(v, "common.ArrangeDepth", List.of(d, g, e, l)));
        assertSame(g, d.getOwnedElements().getLast());
        // Refused without a top-level shape: only the diagram, an edge and a label.
        assertFalse(on(v, "common.ArrangeDepth", List.of(d, e, l)));

        // An edge alone takes no font; with a shape also selected the command runs and g gets the
        // font.
        assertFalse(on(v, "common.SetFont", List.of(e), font));
        assertTrue(on(v, "common.SetFont", List.of(e, g), font));
        assertEquals(font, g.eGet(NotationPackage.Literals.SHAPE__FONT));
        assertTrue(on(v, "common.SetFont", List.of(l), font));
        assertEquals(font, l.eGet(NotationPackage.Literals.SHAPE__FONT));
        // Undo reverts the last command, so l's font is cleared again.
        domain.getCommandStack().undo();
        assertNull(l.eGet(NotationPackage.Literals.SHAPE__FONT));

        assertTrue(on(v, "common.SetLineShape", List.of(e), "curve"));
        assertEquals("curve", e.getLineShape());
        assertFalse(on(v, "common.SetLineShape", List.of(e), "line"));

        // Selects the shown element in the structure tree view.
        assertTrue(on(v, "common.ShowInStructureTree", List.of(g2)));
        assertEquals(List.of(el(g2)), Views.INSTANCE.getStructureTree().getSelection());

        // Refused when the selection contains the diagram or a label.
        assertFalse(on(v, "common.DeleteFromDiagram", List.of(d, l, n)));
        // g2's shape and its edge leave the diagram, the note stays, and g2's element remains in
        // the root module's assets.
        assertTrue(on(v, "common.DeleteFromDiagram", List.of(g2, n)));
        assertNull(g2.eContainer());
        assertNull(e.eContainer());
        assertSame(d, n.eContainer());
        assertTrue(root.getAssets().contains(el(g2)));
    }
}
