/*
 * Narrows the inherited copy rule for the common copy command, so GSN labels are never copied
 * whatever the superclass allows.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.ui.menu.annotation.Handler;

@Handler(commands = "common.Copy")
public class CopyHandler extends AbstractCopyHandler {
    @Override
    protected boolean isCopyable(DiagramElement element) {
        return super.isCopyable(element)
                && !(element instanceof GSNLabel);
    }
}
