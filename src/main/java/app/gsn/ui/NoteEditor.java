/*
 * Gives a note shape its editor context, adding nothing to the shared diagram element context.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The editor context of a note shape.
 */
public class NoteEditor extends DiagramElementContext {

    public NoteEditor(DiagramView view, DiagramElement element) {
        super(view, element);
    }
}
