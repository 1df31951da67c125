// Stand-in of the host modelling platform (headless).
package net.dalvavo.ui.control.mode;

import app.gsn.ui.AreaProvider;
import app.gsn.ui.Mode;
import app.gsn.ui.PaletteTool;
import app.gsn.ui.ToolProvider;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.List;

import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.jomt.jview.CreationMode;

/**
 * The icon buttons of the contexts: a click goes to the creation tool of the topmost context
 * under it (the diagram's over empty space); a press on a context's icon bar to its tool.
 */
public class IconButtonMode extends DiagramMode {
    @Override
    public void mouseClicked(MouseEvent e) {
        Coord2D p = toWorldPoint(e);
        List<PaletteTool> hits = sortCandidates(findDrawablesAt(p, 1, false));
        Mode context = hits.isEmpty() ? view.getContext(getDiagram()) : (Mode) hits.getFirst();
        CreationMode tool = context == null ? null : ToolProvider.handlerFor(context, CreationMode.class);
        if (tool != null && tool.handleClick(view, p, (int) e.getWhen())) {
            e.consume();
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        Coord2D p = toWorldPoint(e);
        for (Mode context : sortCandidates(view.getContexts())) {
            for (PaletteTool child : context.getChildren()) {
                Rectangle2D area = child instanceof AreaProvider a ? a.getArea() : null;
                CreationMode tool = area != null && area.contains(p.getX(), p.getY())
                        ? ToolProvider.handlerFor(context, CreationMode.class) : null;
                if (tool != null) {
                    tool.press(p);
                    if (view.getActiveTool() != null) {
                        e.consume();
                    }
                    return;
                }
            }
        }
    }
}
