// Stand-in of the host modelling platform.
package app.gsn.ui;

import jakarta.inject.Inject;
import java.util.List;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.widget.Widget;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Brings the selected diagram elements that the rule allows to the front (end) of their owner's list.
 */
public abstract class AbstractArrangeHandler {
    @Inject
    private TransactionalEditingDomain editingDomain;

    protected abstract boolean isArrangeable(DiagramElement element);

    @CanExecute
    public boolean canArrange(Widget part) {
        return !arrangeable(part).isEmpty();
    }

    @Execute
    public void arrange(Widget part) {
        CompoundCommand command = new CompoundCommand();
        for (DiagramElement element : arrangeable(part)) {
            DiagramElement owner = element.getOwningElement();
            command.append(MoveCommand.create(editingDomain, owner, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS,
                    element, owner.getOwnedElements().size() - 1));
        }
        new CommandJob(editingDomain, command).schedule();
    }

    private List<DiagramElement> arrangeable(Widget part) {
        return Selections.selectAll(part, ElementFinder.ofType(DiagramElement.class)
                .andThen(Functions.of(e -> e.getOwningElement() != null && isArrangeable(e))));
    }
}
