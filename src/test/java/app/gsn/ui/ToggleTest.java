/*
 * Runs the Undeveloped and Uninstantiated toggle commands on selected shapes and reads each flag
 * straight from the model through feature(). A toggle is refused for a selection of only a
 * Context, or of only a Module and a note. With other shapes selected it still runs and sets the
 * flags it can. Across several elements it sets every flag when any is clear and clears them all
 * when each is set. It reports checked only in that last case.
 */
package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.PublicElement;
import net.dalvavo.jomt.jview.DiagramView;
import org.eclipse.emf.ecore.EAttribute;
import org.junit.jupiter.api.Test;

/**
 * The Undeveloped and Uninstantiated toggles on the selected shapes.
 */
class ToggleTest extends GsnTestBase {
    static final String UNDEV = "gsn.ChangeUndeveloped";
    static final String UNINST = "gsn.ChangeUninstantiated";
    DiagramView view;

    /**
     * Opens a fresh diagram, stores it in view, and places one shape per tool on a single row 200
     * units apart; toggle and checked depend on this running first.
     */
    DiagramElement[] shapes(String... tools) {
        view = openDiagram();
        DiagramElement[] s = new DiagramElement[tools.length];
        for (int i = 0; i < tools.length; i++) {
            s[i] = place(view, "Create" + tools[i], 50 + 200 * i, 50);
        }
        return s;
    }

    static PublicElement el(DiagramElement shape) {
        return (PublicElement) GsnUtil.getSemantic(shape);
    }

    boolean toggle(String cmd, DiagramElement... sel) {
        view.setSelection(Arrays.asList(sel));
        return run(EDITOR, cmd, view);
    }

    /**
     * The result of isApplicable is discarded; it is called before aboutToShow, and the selected
     * state of the item aboutToShow returns is the answer.
     */
    boolean checked(String cmd) {
        command(EDITOR, cmd).isApplicable(view);
        return command(EDITOR, cmd).aboutToShow(view).isSelected();
    }

    @Test
    void undeveloped() {
        DiagramElement[] s = shapes("Goal", "Strategy", "Context");
        assertFalse(toggle(UNDEV, s[2]));
        assertTrue(toggle(UNDEV, s[0], s[1], s[2]));
        assertTrue(flag(UNDEV, el(s[0])) && flag(UNDEV, el(s[1])));
        domain.getCommandStack().undo();
        assertFalse(flag(UNDEV, el(s[0])) || flag(UNDEV, el(s[1])));
    }

    @Test
    void uninstantiated() {
        DiagramElement[] s = shapes("Solution", "Assumption", "Module", "Note");
        assertFalse(toggle(UNINST, s[2], s[3]));
        assertTrue(toggle(UNINST, s[0], s[1], s[2], s[3]));
        assertTrue(flag(UNINST, el(s[0])) && flag(UNINST, el(s[1])));
        domain.getCommandStack().undo();
        assertFalse(flag(UNINST, el(s[0])) || flag(UNINST, el(s[1])));
    }

    @Test
    void allOrNone() {
        DiagramElement[] s = shapes("Goal", "Strategy");
        view.setSelection(List.of(s));
        for (String cmd : List.of(UNDEV, UNINST)) {
            // Each row is {first before, second before, first after, second after}. Flags are set
            // directly before each toggle. {true, false} becomes {true, true}, and {true, true}
            // becomes {false, false}.
            for (boolean[] c : new boolean[][] {{false, true, true, true}, {true, true, false, false},
                    {false, false, true, true}, {true, false, true, true}}) {
                set(cmd, el(s[0]), c[0]);
                set(cmd, el(s[1]), c[1]);
                assertEquals(c[0] && c[1], checked(cmd));
                toggle(cmd, s);
                assertEquals(c[2], flag(cmd, el(s[0])), cmd);
                assertEquals(c[3], flag(cmd, el(s[1])), cmd);
            }
        }
    }

    /**
     * Maps a command id to the attribute it flips; any id other than UNDEV gives Uninstantiated.
     */
    static EAttribute feature(String cmd) {
        return UNDEV.equals(cmd) ? GSNPackage.Literals.UNDEVELOPED_ELEMENT__UNDEVELOPED
                : GSNPackage.Literals.PUBLIC_ELEMENT__UNINSTANTIATED;
    }

    static void set(String cmd, PublicElement e, boolean v) {
        e.eSet(feature(cmd), v);
    }

    static boolean flag(String cmd, PublicElement e) {
        return (Boolean) e.eGet(feature(cmd));
    }
}
