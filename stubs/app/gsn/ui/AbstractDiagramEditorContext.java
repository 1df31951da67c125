// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import core.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.golf.control.ControlMode;
import net.dalvavo.jomt.jcontrol.mode.SelectionMode;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.ui.provider.IDiagramEditorFactory;

/**
 * Makes a diagram view with its modes and palette: the toolbar id names, in the current
 * project's preferences bundle, a comma-separated list of tool ids (a tool id is its mode's
 * class name without "Mode"); the line shape key gives the default line shape.
 */
public abstract class AbstractDiagramEditorContext implements IDiagramEditorFactory {

    @Override
    public DiagramView createEditor(Diagram diagram, boolean preview) {
        DiagramView view = new DiagramView(diagram, this);
        createModes(view, preview).forEach(view::addMode);
        ResourceBundle preferences = AppContext.INSTANCE.getProject().getInfo().getResourceBundle();
        String toolbar = getToolbarId(diagram);
        if (preferences.containsKey(toolbar)) {
            for (String id : preferences.getString(toolbar).split(",")) {
                if (!id.isBlank()) {
                    view.addTool(id.trim(), DiagramView.newTool(id.trim()));
                }
            }
        }
        String lineShapeKey = getLineShapeKey(diagram);
        if (preferences.containsKey(lineShapeKey)) {
            view.setDefaultLineShape(preferences.getString(lineShapeKey));
        }
        return view;
    }

    /**
     * The base modes: selection.
     */
    protected List<ControlMode> createModes(DiagramView view, boolean preview) {
        List<ControlMode> modes = new ArrayList<>();
        modes.add(new SelectionMode());
        return modes;
    }

    protected abstract String getToolbarId(Diagram diagram);

    protected abstract String getLineShapeKey(Diagram diagram);
}
