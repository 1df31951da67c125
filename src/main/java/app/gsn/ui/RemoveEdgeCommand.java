package app.gsn.ui;

import net.dalvavo.gsn.notation.GSNEdge;

import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Removes an edge from its owner (the diagram); undoable.
 */
public class RemoveEdgeCommand extends CommandWrapper {

    public RemoveEdgeCommand(TransactionalEditingDomain domain, GSNEdge edge) {
        super(RemoveCommand.create(domain, edge.eContainer(), edge.eContainingFeature(), edge));
    }
}
