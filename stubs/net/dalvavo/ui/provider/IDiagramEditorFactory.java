// Stand-in of the host modelling platform (headless).
package net.dalvavo.ui.provider;

import app.gsn.ui.Mode;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * Makes the editor of a diagram and the context (drawable) of each of its elements.
 */
public interface IDiagramEditorFactory {
    DiagramView createEditor(Diagram diagram, boolean preview);

    Mode createContext(DiagramElement element);
}
