/*
 * Runs element creation commands from the project view and diagram creation from the editor,
 * checking what each adds, what it selects and when it refuses. Project view commands act on that
 * view's selection, which each step resets to root. Editor commands act on the diagram view's
 * selection. The final undo goes through the shared domain's command stack.
 */
package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.Views;
import java.util.List;
import java.util.Map;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.gsn.model.Assumption;
import net.dalvavo.gsn.model.Context;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.Justification;
import net.dalvavo.gsn.model.Solution;
import net.dalvavo.gsn.model.Strategy;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.jomt.jview.DiagramView;
import org.junit.jupiter.api.Test;

/**
 * Elements and GSN diagrams created from the project view and the diagram editor.
 */
class ProjectMenuTest extends GsnTestBase {
    @Test
    void createElements() {
        ViewPart pv = Views.INSTANCE.getProjectView();
        // Before root is selected, CreateGoal is refused.
        assertFalse(run(PROJECT_VIEW, "gsn.CreateGoal", pv));
        Map<String, Class<?>> types = Map.of("Goal", Goal.class, "Strategy", Strategy.class, "Solution",
                Solution.class, "Context", Context.class, "Justification", Justification.class, "Assumption",
                Assumption.class, "Module", Module.class);
        // Each command appends the new asset to root and selects it, so root must be reselected
        // before the next command; seven types give seven assets.
        types.forEach((name, type) -> {
            pv.select(root);
            assertTrue(run(PROJECT_VIEW, "gsn.Create" + name, pv), name);
            Object made = root.getAssets().getLast();
            assertInstanceOf(type, made);
            assertEquals(List.of(made), pv.getSelection());
        });
        assertEquals(7, root.getAssets().size());
        // With a non-module asset selected, CreateModule is refused and the count stays at seven.
        pv.select(root.getAssets().stream().filter(a -> !(a instanceof Module)).findFirst().orElseThrow());
        assertFalse(run(PROJECT_VIEW, "gsn.CreateModule", pv));
        assertEquals(7, root.getAssets().size());
    }

    @Test
    void createDiagrams() {
        DiagramView view = openDiagram();
        // openDiagram leaves root with one GSN diagram named Root, shown in this view.
        GSNDiagram d = (GSNDiagram) diagrams(root).getFirst();
        assertSame(d, view.getDiagram());
        assertEquals("Root", d.getName());
        DiagramElement goal = place(view, "CreateGoal", 300, 50);
        DiagramElement mod = place(view, "CreateModule", 50, 50);
        Module m = (Module) GsnUtil.getSemantic(mod);
        view.setSelection(List.of(goal));
        // A goal selection is refused; only a module can get its own diagram.
        assertFalse(run(EDITOR, "gsn.CreateGSNDiagramFromModule", view));
        view.setSelection(List.of(mod));
        assertTrue(run(EDITOR, "gsn.CreateGSNDiagramFromModule", view));
        assertInstanceOf(GSNDiagram.class, diagrams(m).getFirst());
        assertSame(diagrams(m).getFirst(), Views.INSTANCE.getDiagramView().getDiagram());
        // Once m has a diagram, a second request is refused, so root keeps only its own diagram
        // and m has one. One undo then removes m's diagram.
        assertFalse(run(EDITOR, "gsn.CreateGSNDiagramFromModule", view));
        assertEquals(List.of(d), diagrams(root));
        assertEquals(1, diagrams(m).size());
        domain.getCommandStack().undo();
        assertTrue(diagrams(m).isEmpty());
    }
}
