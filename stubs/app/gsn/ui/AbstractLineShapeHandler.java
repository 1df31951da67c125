// Stand-in of the host modelling platform.
package app.gsn.ui;

import jakarta.inject.Inject;
import net.dalvavo.golf.widget.Widget;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.NotationPackage;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Sets the given line shape on the selected edges.
 */
public abstract class AbstractLineShapeHandler {
    @Inject
    private TransactionalEditingDomain editingDomain;

    @Execute
    public void setLineShape(Widget part, String lineShape) {
        CompoundCommand command = new CompoundCommand();
        for (Edge edge : Selections.selectAll(part, ElementFinder.ofType(Edge.class))) {
            command.append(SetCommand.create(editingDomain, edge, NotationPackage.Literals.EDGE__LINE_SHAPE, lineShape));
        }
        new CommandJob(editingDomain, command).schedule();
    }
}
