// Stand-in of the host modelling platform.
package app.gsn.ui;

import jakarta.inject.Inject;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.emf.common.ecore.EObjects;
import net.dalvavo.golf.widget.Widget;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Removes the selected diagram elements that the rule allows from their owners, with the edges
 * attached to them; the model elements stay.
 */
public abstract class AbstractDeleteHandler {
    @Inject
    private TransactionalEditingDomain editingDomain;

    protected abstract boolean isDeletable(DiagramElement element);

    @CanExecute
    public boolean canDelete(Widget part) {
        return !deletable(part).isEmpty();
    }

    @Execute
    public void delete(Widget part) {
        List<DiagramElement> shapes = deletable(part);
        Set<EObject> gone = new HashSet<>(shapes);
        shapes.forEach(shape -> shape.eAllContents().forEachRemaining(gone::add));
        Set<EObject> removed = new LinkedHashSet<>(shapes);
        Diagram diagram = EObjects.getAncestor(Diagram.class, shapes.get(0));
        diagram.eAllContents().forEachRemaining(o -> {
            if (o instanceof Edge edge && !gone.contains(edge)
                    && (gone.contains(edge.getSource()) || gone.contains(edge.getTarget()))) {
                removed.add(edge);
            }
        });
        CompoundCommand command = new CompoundCommand();
        removed.forEach(o -> command.append(RemoveCommand.create(editingDomain, o.eContainer(), o.eContainingFeature(), o)));
        new CommandJob(editingDomain, command).schedule();
    }

    private List<DiagramElement> deletable(Widget part) {
        return Selections.selectAll(part, ElementFinder.ofType(DiagramElement.class).andThen(Functions.of(this::isDeletable)));
    }
}
