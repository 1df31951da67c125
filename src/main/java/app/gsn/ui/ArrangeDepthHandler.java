/*
 * Decides which diagram elements the common arrange-depth command may reorder: every element
 * except diagrams, edges and GSN labels.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.Edge;
import net.dalvavo.ui.menu.annotation.Handler;

@Handler(commands = "common.ArrangeDepth")
public class ArrangeDepthHandler extends AbstractArrangeHandler {
    protected boolean isArrangeable(DiagramElement element) {
        return !(element instanceof Diagram)
                && !(element instanceof Edge)
                && !(element instanceof GSNLabel);
    }
}
