/*
 * Builds, when the wrapper first asks for it, one compound command that moves the edge's owned
 * shapes into the edge's container, gives bounds to those that lack them, and only then removes
 * the edge. Positions come from the bounds read at the moment the command is built.
 */
package app.gsn.ui;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.notation.GSNEdge;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Removes an edge from its owner (the diagram); undoable. The shapes the edge owns (a claim
 * point's decorator) are kept: they move to the edge's owner, and one without bounds is placed
 * between the edge's two end shapes.
 */
public class RemoveEdgeCommand extends CommandWrapper {
    private final TransactionalEditingDomain domain;
    private final GSNEdge edge;

    public RemoveEdgeCommand(TransactionalEditingDomain domain, GSNEdge edge) {
        this.domain = domain;
        this.edge = edge;
    }

    @Override
    protected Command createCommand() {
        CompoundCommand cc = new CompoundCommand();
        List<DiagramElement> kept = new ArrayList<>(edge.getOwnedElements());
        // Only shapes are kept; any other owned diagram element stays inside the edge and goes
        // with it.
        kept.removeIf(e -> !(e instanceof Shape));
        GsnUtil.move(domain, cc, edge.eContainer(), edge.eContainingFeature(), kept);
        for (DiagramElement shape : kept) {
            if (((Shape) shape).getBounds() == null) {
                Bounds s = GsnUtil.bounds((Shape) edge.getSource());
                Bounds t = GsnUtil.bounds((Shape) edge.getTarget());
                Bounds b = GsnUtil.bounds((Shape) shape);
                // Places the shape so its centre sits at the midpoint of the two end centres: with
                // ends (0,0,120,60) and (200,100,120,60) and a default 120 by 60 shape, x = (60 +
                // 260 - 120) / 2 = 100 and y = (30 + 130 - 60) / 2 = 50.
                double x = (s.getX() + s.getWidth() / 2 + t.getX() + t.getWidth() / 2 - b.getWidth()) / 2;
                double y = (s.getY() + s.getHeight() / 2 + t.getY() + t.getHeight() / 2 - b.getHeight()) / 2;
                cc.append(SetCommand.create(domain, shape, DIPackage.Literals.SHAPE__BOUNDS,
                    DCFactory.eINSTANCE.createBounds(x, y, b.getWidth(), b.getHeight())));
            }
        }
        // Appended last so the shapes are already out of the edge when it leaves the diagram.
        cc.append(RemoveCommand.create(domain, edge.eContainer(), edge.eContainingFeature(), edge));
        return cc;
    }
}
