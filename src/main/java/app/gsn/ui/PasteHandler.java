/*
 * Narrows the inherited paste rule for the common paste command, so GSN labels are never pasteable
 * whatever the superclass allows.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.ui.menu.annotation.Handler;

@Handler(commands = "common.Paste")
public class PasteHandler extends AbstractPasteHandler {
    @Override
    protected boolean isPasteable(DiagramElement element) {
        return super.isPasteable(element)
                && !(element instanceof GSNLabel);
    }
}
