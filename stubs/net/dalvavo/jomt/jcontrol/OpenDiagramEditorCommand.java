// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jcontrol;

import core.Views;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.jmodel.DiagramInput;
import net.dalvavo.ui.provider.IDiagramEditorFactory;
import org.eclipse.core.runtime.Adapters;

/**
 * Opens a diagram in the editor its adapter factory makes; the editor becomes the open diagram view.
 */
public class OpenDiagramEditorCommand {
    private DiagramInput input;

    public void setInput(DiagramInput input) {
        this.input = input;
    }

    public void execute() {
        Diagram diagram = input.getDiagram();
        IDiagramEditorFactory factory = Adapters.adapt(diagram, IDiagramEditorFactory.class);
        if (factory != null) {
            Views.INSTANCE.setDiagramView(factory.createEditor(diagram, input.getOptions().isPreview()));
        }
    }
}
