/*
 * Decides which diagram elements accept a font: graphical shapes by the inherited shape check,
 * other shapes always, and everything else never.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.Shape;
import net.dalvavo.ui.menu.annotation.Handler;

@Handler(commands = "common.SetFont")
public class SetFontHandler extends AbstractFontHandler {
    protected boolean isFontSettable(DiagramElement element) {
        // Tested first, so a graphical shape never reaches the plain shape branch.
        if (element instanceof GraphicalShape) {
            return isFontSettableShape((GraphicalShape)element);
        } else if (element instanceof Shape) {
            return true;
        }
        return false;
    }
}
