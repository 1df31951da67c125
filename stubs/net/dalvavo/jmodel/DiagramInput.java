// Stand-in of the host modelling platform.
package net.dalvavo.jmodel;

import app.gsn.ui.DefaultDiagramOptions;
import net.dalvavo.dd.di.Diagram;

/**
 * What a diagram editor opens: the diagram and its options.
 */
public class DiagramInput {
    private final Diagram diagram;
    private final DefaultDiagramOptions options;

    public DiagramInput(Diagram diagram, DefaultDiagramOptions options) {
        this.diagram = diagram;
        this.options = options;
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public DefaultDiagramOptions getOptions() {
        return options;
    }
}
