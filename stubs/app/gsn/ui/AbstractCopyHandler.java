// Stand-in of the host modelling platform.
package app.gsn.ui;

import jakarta.inject.Inject;
import java.util.List;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.widget.Widget;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.edit.command.CopyToClipboardCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Copies the selected diagram elements that the rule allows to the clipboard.
 */
public abstract class AbstractCopyHandler {
    @Inject
    private TransactionalEditingDomain editingDomain;

    protected boolean isCopyable(DiagramElement element) {
        return !(element instanceof Diagram);
    }

    @CanExecute
    public boolean canCopy(Widget part) {
        return !copyable(part).isEmpty();
    }

    @Execute
    public void copy(Widget part) {
        new CommandJob(editingDomain, CopyToClipboardCommand.create(editingDomain, copyable(part))).schedule();
    }

    private List<DiagramElement> copyable(Widget part) {
        return Selections.selectAll(part, ElementFinder.ofType(DiagramElement.class).andThen(Functions.of(this::isCopyable)));
    }
}
