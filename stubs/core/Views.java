// Stand-in of the host modelling platform.
package core;

import app.gsn.ui.ModelTreeView;
import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The views of the workbench: project view, structure tree and the open diagram.
 */
public enum Views {
    INSTANCE;

    private ViewPart projectView;
    private ModelTreeView structureTree;
    private DiagramView diagramView;

    Views() {
        reset();
    }

    /**
     * Fresh views, no diagram open.
     */
    public void reset() {
        projectView = new ViewPart("ui.view.project");
        structureTree = new ModelTreeView();
        diagramView = null;
    }

    public ViewPart getProjectView() {
        return projectView;
    }

    public ModelTreeView getStructureTree() {
        return structureTree;
    }

    public DiagramView getDiagramView() {
        return diagramView;
    }

    public void setDiagramView(DiagramView view) {
        diagramView = view;
    }
}
