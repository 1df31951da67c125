/*
 * Checks the editor that an opened GSN diagram adapts to: its factory type, the modes of a full
 * editor and of one made with true, the palette tools in order, and the default line shape from
 * the project's preferences. A second test scans the message constants and every menu command
 * label for empty or unresolved text.
 */
package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.ui.model.ACommand;
import net.dalvavo.ui.model.AContext;
import net.dalvavo.ui.provider.IDiagramEditorFactory;
import org.eclipse.core.runtime.Adapters;
import org.junit.jupiter.api.Test;

/**
 * The GSN diagram editor made for a GSN diagram, its modes, palette and texts.
 */
class EditorTest extends GsnTestBase {
    /**
     * Simple class names, so mode and palette lists are compared by type rather than by instance.
     */
    static List<String> names(List<?> l) {
        return l.stream().map(o -> o.getClass().getSimpleName()).toList();
    }

    @Test
    void editor() {
        DiagramView view = openDiagram();
        GSNDiagram d = (GSNDiagram) view.getDiagram();
        IDiagramEditorFactory f = Adapters.adapt(d, IDiagramEditorFactory.class);
        assertInstanceOf(GsnDiagramEditorContext.class, f);
        // The root module adapts to no editor factory.
        assertNull(Adapters.adapt(root, IDiagramEditorFactory.class));
        // Modes are compared as an exact ordered list.
        assertEquals(List.of("SelectionMode", "MoveMode", "DiagramPopupMode", "DiagramZoomMode", "ResizeMode",
                "MoveFeatureMode", "RelationMode", "GSNDiagramDnDMode", "IconButtonMode"), names(view.getModes()));
        // The editor made with true has only SelectionMode.
        DiagramView preview = f.createEditor(d, true);
        assertEquals(List.of("SelectionMode"), names(preview.getModes()));
        // Tool ids are TOOLS plus Create plus the kind, in palette order; for example,
        // net.dalvavo.gsn.ui.control.mode.CreateGoal maps to a mode named after the id's last
        // segment plus Mode, CreateGoalMode.
        List<String> tools = Arrays.stream(("Goal Strategy Solution Context Assumption Justification Module Note "
                + "NoteAnchor SupportedBy InContextOf AssuranceClaimPoint").split(" ")).map(t -> TOOLS + "Create" + t)
                .toList();
        assertEquals(tools, List.copyOf(view.getPalette().keySet()));
        assertEquals(tools.stream().map(t -> t.substring(t.lastIndexOf('.') + 1) + "Mode").toList(),
                names(List.copyOf(view.getPalette().values())));
        ResourceBundle prefs = project.getInfo().getResourceBundle();
        // The default line shape must equal the value under this key in the project's resource
        // bundle.
        assertEquals(prefs.getString("gsn.gsn_diagram.line_shape.selected"), view.getDefaultLineShape());
    }

    @Test
    void texts() throws Exception {
        for (Field field : Messages.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                String text = (String) field.get(null);
                // Every public static String must be non-null, non-blank and not start with NLS
                // missing.
                assertTrue(text != null && !text.isBlank() && !text.startsWith("NLS missing"), field.getName());
            }
        }
        for (AContext c : menus) {
            for (ACommand cmd : c.getCommands()) {
                // Labels must be non-blank and must not start with %.
                assertFalse(cmd.getLabel().isBlank() || cmd.getLabel().startsWith("%"), cmd.getId());
            }
        }
        // Exactly two menu contexts are built.
        assertEquals(2, menus.size());
    }
}
