/*
 * Decides which diagram elements the common delete-from-diagram command may remove. Diagrams, GSN
 * labels and shapes whose semantic element is a comment are kept; every other element is
 * deletable.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.model.Comment;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.notation.Diagram;
import net.dalvavo.ui.menu.annotation.Handler;

@Handler(commands = "common.DeleteFromDiagram")
public class DeleteFromDiagramHandler extends AbstractDeleteHandler {
    protected boolean isDeletable(DiagramElement element) {
        if (element instanceof Diagram || element instanceof GSNLabel) {
            return false;
        } else if (element instanceof GSNDiagramElement 
                && GsnUtil.hasSemantic(element, Comment.class)) {
            return false;
        }
        return true;
    }
}
