/*
 * Runs the diagram editor's module commands on a fresh diagram and checks both the semantic model
 * under root and the shapes of each view. CreateModuleFromGoal folds a goal and the elements below
 * it into a new Module that takes the goal's place. DeployModule moves a module's content into the
 * surrounding diagram and removes the module. Each test first snapshots every object under root
 * with all(), so a refused or undone command can be shown to leave the model exactly as it was.
 * Dialog replies are preset through MessageDialogs, and the messages shown are compared in order.
 */
package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.Views;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.model.InContextOf;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.jomt.jview.MessageDialogs;
import net.dalvavo.ui.model.ACommand;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

/**
 * Module from goal and deploy module, from the diagram editor's menu.
 */
class ModuleCommandsTest extends GsnTestBase {
    static EObject el(DiagramElement e) {
        return GsnUtil.getSemantic(e);
    }

    /**
     * Returns the first edge, among the elements GsnUtil.getShapes returns for the diagram, whose
     * source is exactly this shape, or null if there is none.
     */
    static Edge edgeFrom(DiagramView v, DiagramElement source) {
        return (Edge) GsnUtil.getShapes(v.getDiagram()).stream()
                .filter(e -> e instanceof Edge d && d.getSource() == source).findFirst().orElse(null);
    }

    static List<DiagramElement> shapes(DiagramView v) {
        return GsnUtil.getShapes(v.getDiagram());
    }

    /**
     * Collects every object contained under o in eAllContents tree order, so comparing two lists
     * checks both membership and order of the whole tree.
     */
    static List<EObject> all(EObject o) {
        List<EObject> r = new ArrayList<>();
        o.eAllContents().forEachRemaining(r::add);
        return r;
    }

    static Bounds b(DiagramElement e) {
        return ((Shape) e).getBounds();
    }

    /**
     * Selects the shape first because the command reads the view's selection; returns whatever run
     * reports.
     */
    boolean deploy(DiagramView v, DiagramElement s) {
        v.select(s);
        return run(EDITOR, "gsn.DeployModule", v);
    }

    @Test
    void moduleFromGoal() {
        DiagramView v = openDiagram();
        var top = place(v, "CreateGoal", 100, 50);
        var g = place(v, "CreateGoal", 100, 200);
        var s = place(v, "CreateSolution", 100, 350);
        var c = place(v, "CreateContext", 300, 200);
        var x = place(v, "CreateGoal", 500, 50);
        var y = place(v, "CreateGoal", 500, 200);
        // Builds top → g → s, with g in context of c, plus a SupportedBy cycle between x and y.
        connect(v, "CreateSupportedBy", top, g);
        connect(v, "CreateSupportedBy", g, s);
        connect(v, "CreateInContextOf", g, c);
        connect(v, "CreateSupportedBy", x, y);
        connect(v, "CreateSupportedBy", y, x);
        var before = all(root);
        Edge in = edgeFrom(v, top);
        // A selected context is refused outright, with no dialog, since only one message appears
        // in total below.
        v.select(c);
        assertFalse(run(EDITOR, "gsn.CreateModuleFromGoal", v));
        // x lies in a cycle, so the command runs but only reports the cycle message, and the model
        // stays identical to the snapshot.
        v.select(x);
        assertTrue(run(EDITOR, "gsn.CreateModuleFromGoal", v));
        assertEquals(List.of(Messages.create_module_from_goal_cycle_hierarchy), MessageDialogs.getShown());
        assertEquals(before, all(root));

        // For g the new module holds g, s and c in that order along with their two relationships,
        // and it is appended to root after the remaining goals. The edge from top is redirected to
        // the module's new shape at g's old spot (100, 200), and g, s, c and their edges leave the
        // view.
        v.select(g);
        assertTrue(run(EDITOR, "gsn.CreateModuleFromGoal", v));
        Module m = (Module) root.getAssets().stream().filter(a -> a instanceof Module).findFirst().orElseThrow();
        assertEquals(List.of(el(g), el(s), el(c)), m.getAssets());
        assertEquals(2, m.getRelationships().size());
        assertEquals(List.of(el(top), el(x), el(y), m), root.getAssets());
        assertSame(m, ((Relationship) el(in)).getTarget());
        var ms = in.getTarget();
        assertSame(m, el(ms));
        assertEquals(List.of(100.0, 200.0), List.of(b(ms).getX(), b(ms).getY()));
        assertTrue(shapes(v).stream().noneMatch(e -> List.of(g, s, c).contains(e)
                || e instanceof Edge d && (d.getSource() == g || d.getTarget() == c)));

        // One undo restores the whole tree and points both the edge and its relationship back at
        // g.
        domain.getCommandStack().undo();
        assertEquals(before, all(root));
        assertSame(g, in.getTarget());
        assertSame(el(g), ((Relationship) el(in)).getTarget());
    }

    @Test
    void deployModule() {
        DiagramView v = openDiagram();
        var m = place(v, "CreateModule", 100, 100);
        var g = place(v, "CreateGoal", 200, 140);
        var s = place(v, "CreateSolution", 100, 150);
        var c = place(v, "CreateContext", 400, 100);
        var n = place(v, "CreateNote", 400, 300);
        // g was dropped inside m, so m's shape owns it.
        assertSame(m, g.getOwningElement());
        connect(v, "CreateSupportedBy", g, s);
        connect(v, "CreateInContextOf", m, c);
        connect(v, "CreateNoteAnchor", n, m);
        // m gets its own diagram, holding a note, before deploying; that diagram and note must
        // survive the deploy under root.
        v.select(m);
        assertTrue(run(EDITOR, "gsn.CreateGSNDiagramFromModule", v));
        DiagramView own = Views.INSTANCE.getDiagramView();
        var note = el(place(own, "CreateNote", 100, 100));
        var before = all(root);
        // Reply 1 to the first question, about deleting the InContextOf, cancels the whole deploy
        // with the model unchanged.
        MessageDialogs.setReply(1);
        assertTrue(deploy(v, m));
        assertEquals(List.of(Messages.deploy_module_confirm_delete_in_context_of), MessageDialogs.getShown());
        assertEquals(before, all(root));

        // After reset both questions pass. The InContextOf and the anchor are removed, m leaves
        // its container, and g, s and c join root. The g to s SupportedBy survives. g's shape
        // moves into the main diagram at (100, 100) with s placed below it.
        MessageDialogs.reset();
        assertTrue(deploy(v, m));
        assertEquals(List.of(Messages.deploy_module_confirm_delete_in_context_of,
                Messages.deploy_module_confirm_delete_note_anchor), MessageDialogs.getShown());
        assertNull(el(m).eContainer());
        assertTrue(root.getAssets().containsAll(List.of(el(g), el(s), el(c))));
        assertTrue(root.getRelationships().stream().noneMatch(r -> r instanceof InContextOf));
        assertTrue(root.getRelationships().stream().anyMatch(r -> r.getSource() == el(g) && r.getTarget() == el(s)));
        assertNull(m.eContainer());
        assertTrue(shapes(v).stream().noneMatch(e -> e instanceof Edge d && (d.getSource() == n || d.getSource() == m)));
        assertSame(v.getDiagram(), g.getOwningElement());
        assertEquals(List.of(100.0, 100.0), List.of(b(g).getX(), b(g).getY()));
        assertTrue(b(s).getY() > b(g).getY() + b(g).getHeight());
        assertNotNull(edgeFrom(v, g));
        assertSame(root, own.getDiagram().eContainer());
        assertSame(root, note.eContainer());

        // One undo restores the tree and puts g's shape back under m.
        domain.getCommandStack().undo();
        assertEquals(before, all(root));
        assertSame(m, g.getOwningElement());
    }

    @Test
    void deployStates() {
        DiagramView v = openDiagram();
        var t = place(v, "CreateGoal", 100, 400);
        var e = place(v, "CreateModule", 100, 100);
        var a = place(v, "CreateModule", 300, 100);
        place(v, "CreateGoal", 400, 150);
        var h = place(v, "CreateModule", 600, 100);
        place(v, "CreateStrategy", 700, 150);
        var n = place(v, "CreateModule", 900, 100);
        var ng = place(v, "CreateGoal", 900, 150);
        var ns = place(v, "CreateStrategy", 1000, 150);
        connect(v, "CreateSupportedBy", t, e);
        connect(v, "CreateSupportedBy", t, h);
        connect(v, "CreateSupportedBy", ns, ng);
        v.select(a);
        // Copy must run while a is selected in v, before the new diagram view takes over.
        assertTrue(run(EDITOR, "common.Copy", v));
        assertTrue(run(EDITOR, "gsn.CreateGSNDiagramFromModule", v));
        DiagramView v2 = Views.INSTANCE.getDiagramView();
        assertNotSame(v, v2);
        assertTrue(run(EDITOR, "common.Paste", v2));
        // The pasted copy of a sits inside a's own diagram, which the ancestor case below relies
        // on.
        var pasted = v2.getDiagram().getOwnedElements().getFirst();
        var before = all(root);
        // Fetches the command object itself so that isApplicable and canExecute can be asked apart
        // from run; for e the command is offered but cannot run.
        ACommand deploy = command(EDITOR, "gsn.DeployModule");
        v.select(e);
        assertTrue(deploy.isApplicable(v));
        assertFalse(deploy.canExecute(v));
        // Each row holds a view, a module shape and the single message expected. h is refused
        // because t supports it. n is refused because within it the strategy supports its goal.
        Object[][] cases = {{v2, pasted, Messages.deploy_module_ancestor},
            {v, a, Messages.deploy_module_exists_in_other_diagram},
            {v, h, Messages.deploy_module_has_relationships}, {v, n, Messages.deploy_module_has_no_top_goal}};
        for (Object[] k : cases) {
            MessageDialogs.reset();
            assertTrue(deploy((DiagramView) k[0], (DiagramElement) k[1]));
            assertEquals(List.of(k[2]), MessageDialogs.getShown());
        }
        assertEquals(before, all(root));
    }
}
