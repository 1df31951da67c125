// Stand-in of the host modelling platform.
package app.gsn.ui;

import core.ModelUtil;
import core.Views;
import jakarta.inject.Inject;
import java.util.Collection;
import java.util.List;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Pastes copies of the clipboard's diagram elements that the rule allows into the open diagram.
 */
public abstract class AbstractPasteHandler {
    @Inject
    private TransactionalEditingDomain editingDomain;

    protected boolean isPasteable(DiagramElement element) {
        return !(element instanceof Diagram);
    }

    @CanExecute
    public boolean canPaste() {
        return Views.INSTANCE.getDiagramView() != null && !pasteable().isEmpty();
    }

    @Execute
    public void paste() {
        Diagram diagram = Views.INSTANCE.getDiagramView().getDiagram();
        Command copy = CopyCommand.create(editingDomain, pasteable());
        CompoundCommand command = new CompoundCommand();
        command.append(copy);
        command.append(new LazyCommand() {
            @Override
            protected Command createCommand() {
                return AddCommand.create(editingDomain, diagram, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS,
                        copy.getResult());
            }
        });
        new CommandJob(editingDomain, command).schedule();
    }

    private List<DiagramElement> pasteable() {
        Collection<Object> clipboard = editingDomain.getClipboard();
        return clipboard == null ? List.of()
                : ModelUtil.filterByType(clipboard, DiagramElement.class).stream().filter(this::isPasteable).toList();
    }
}
