/*
 * Adapts model elements, shapes, diagrams and the project to GsnView, then checks which tab group
 * each gets, its tab names and row labels, and that editing a row changes the model through
 * undoable commands. The helpers walk a view's Swing component tree to find labels, check boxes
 * and text fields in tree order. Turning the feature switch on adds a Validation tab to views
 * built afterwards.
 */
package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.jomt.jutil.FeatureSwitch;
import net.dalvavo.jomt.jview.DiagramView;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

/**
 * The property views of elements, shapes, diagrams and the project, and editing their rows.
 */
class PropertiesTest extends GsnTestBase {
    /**
     * Adapters.adapt chooses the view from o, which may be an element or its shape, and setInput
     * fills it from input; a null adapt result makes this throw.
     */
    static GsnView view(Object o, EObject input) {
        GsnView v = Adapters.adapt(o, GsnView.class);
        v.setInput(input);
        return v;
    }

    /**
     * Depth-first walk that adds c before its children, so results follow tree order.
     */
    static <T> List<T> all(Component c, Class<T> type) {
        List<T> r = new ArrayList<>();
        if (type.isInstance(c)) r.add(type.cast(c));
        if (c instanceof Container k) for (Component x : k.getComponents()) r.addAll(all(x, type));
        return r;
    }

    /**
     * Reads label texts from the first tab only.
     */
    static List<String> labels(GsnView v) {
        return all(v.getTabs().getFirst(), JLabel.class).stream().map(JLabel::getText).toList();
    }

    static List<String> tabs(GsnView v) {
        return v.getTabs().stream().map(t -> ((NamedTab) t).getTabName()).toList();
    }

    @Test
    void views() {
        DiagramView dv = openDiagram();
        DiagramElement s1 = place(dv, "CreateGoal", 50, 50);
        DiagramElement s2 = place(dv, "CreateGoal", 300, 50);
        Goal g = (Goal) GsnUtil.getSemantic(s1);
        GsnView v = view(s1, g);
        assertInstanceOf(ArgumentTabGroup.class, v);
        assertEquals(List.of("Base", "Extra"), tabs(v));
        assertEquals(List.of("Namespace", "Root", "Identifier", "Undeveloped", "Uninstantiated", "Public",
                "Statement"), labels(v));
        // The first check box is Undeveloped and the first text field Identifier. postActionEvent
        // fires the field's action, which applies G9.
        all(v, JCheckBox.class).getFirst().doClick();
        JTextField id = all(v, JTextField.class).getFirst();
        id.setText("G9");
        id.postActionEvent();
        assertTrue(g.isUndeveloped());
        assertEquals("G9", g.getIdentifier());
        // The other goal is untouched, so the edit reached only this view's input.
        assertFalse(((Goal) GsnUtil.getSemantic(s2)).isUndeveloped());
        // Two undos revert the two edits, one each.
        domain.getCommandStack().undo();
        domain.getCommandStack().undo();
        assertFalse(g.isUndeveloped());
        assertNull(g.getIdentifier());
        FeatureSwitch.setEnabled(true);
        assertEquals(List.of("Base", "Validation", "Extra"), tabs(view(g, g)));
        v = view(dv.getDiagram(), dv.getDiagram());
        assertInstanceOf(DefaultTabGroup.class, v);
        assertEquals(List.of("Namespace", "Root", "Name"), labels(v));
        assertEquals(List.of("Base", "Validation"), tabs(v));
        // The project adapts to a ProjectView, while a freshly created GSNShape adapts to nothing.
        assertInstanceOf(ProjectView.class, Adapters.adapt(project.getProject(), GsnView.class));
        assertNull(Adapters.adapt(GSNNotationFactory.eINSTANCE.createGSNShape(), GsnView.class));
    }

    @Test
    void groups() {
        GSNFactory f = GSNFactory.eINSTANCE;
        // Eleven element types, each mapped to the tab group its view must be.
        Map<EObject, Class<?>> cases = Map.ofEntries(Map.entry(f.createGoal(), ArgumentTabGroup.class),
                Map.entry(f.createStrategy(), UndevelopedTabGroup.class),
                Map.entry(f.createSolution(), PublicTabGroup.class),
                Map.entry(f.createContext(), GsnStrategyTabGroup.class),
                Map.entry(f.createJustification(), UninstantiatedTabGroup.class),
                Map.entry(f.createAssumption(), GsnPackageTabGroup.class),
                Map.entry(f.createModule(), DescriptionTabGroup.class),
                Map.entry(f.createAssuranceClaimPoint(), GsnContentTabGroup.class),
                Map.entry(f.createSupportedBy(), IdentifierOnlyTabGroup.class),
                Map.entry(f.createInContextOf(), IdentifierTabGroup.class),
                Map.entry(f.createComment(), NoteTabGroup.class));
        // A one-element array lets the lambda add to the total.
        int[] n = {0};
        cases.forEach((e, type) -> {
            if (e instanceof ArgumentAsset a) root.getAssets().add(a);
            if (e instanceof Relationship r) root.getRelationships().add(r);
            GsnView v = view(e, e);
            assertInstanceOf(type, v);
            List<JCheckBox> boxes = all(v, JCheckBox.class);
            // Each box is clicked once. The number of boxes must equal the number of boolean
            // attributes that are then true, with visible ignored, so every box sets exactly one
            // flag. For example, a view with two boxes must leave two flags true.
            boxes.forEach(JCheckBox::doClick);
            n[0] += boxes.size();
            assertEquals(boxes.size(), e.eClass().getEAllAttributes().stream()
                    .filter(x -> Boolean.TRUE.equals(e.eGet(x)) && !x.getName().equals("visible")).count(), type.getName());
        });
        // All types together show 13 check boxes.
        assertEquals(13, n[0]);
    }
}
