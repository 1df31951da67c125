// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jcontrol.mode;

import app.gsn.ui.PaletteTool;

import java.awt.event.MouseEvent;
import java.util.List;

/**
 * Selects the element of the topmost drawable under a press (the diagram over empty space).
 */
public class SelectionMode extends DiagramMode {
    @Override
    public void mousePressed(MouseEvent e) {
        List<PaletteTool> hits = sortCandidates(findDrawablesAt(toWorldPoint(e), 1, false));
        view.select(hits.isEmpty() ? getDiagram() : hits.getFirst().getModel());
    }
}
