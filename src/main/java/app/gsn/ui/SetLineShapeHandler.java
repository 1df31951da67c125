/*
 * Enables the common line-shape command only when at least one selected GSN edge has no line shape
 * set; with no edges selected it stays disabled.
 */
package app.gsn.ui;

import java.util.List;

import net.dalvavo.golf.widget.Widget;
import net.dalvavo.gsn.notation.GSNEdge;
import net.dalvavo.ui.menu.annotation.Handler;

import org.eclipse.e4.core.di.annotations.CanExecute;

@Handler(commands = "common.SetLineShape")
public class SetLineShapeHandler extends AbstractLineShapeHandler {
    @CanExecute
    public boolean isLineShapeEnabled(Widget widget) {
        List<GSNEdge> selectedEdges = Selections.selectAll(widget,
                ElementFinder.ofType(GSNEdge.class));
        return selectedEdges.stream().anyMatch(edge -> edge.getLineShape() == null);       
    }
}
