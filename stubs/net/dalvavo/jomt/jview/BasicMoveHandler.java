// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jview;

import app.gsn.ui.Mode;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Moves a shape by setting new bounds through its editing domain.
 */
public class BasicMoveHandler implements MoveHandler {
    protected final DiagramElement element;

    public BasicMoveHandler(Mode context, DiagramElement element) {
        this.element = element;
    }

    @Override
    public void move(double dx, double dy) {
        if (element instanceof Shape shape && shape.getBounds() != null) {
            Bounds bounds = DCFactory.eINSTANCE.copyBounds(shape.getBounds());
            bounds.setX(bounds.getX() + dx);
            bounds.setY(bounds.getY() + dy);
            updateBounds(bounds);
        }
    }

    public void updateBounds(Bounds newBounds) {
        setBounds(element, newBounds);
    }

    /**
     * Sets the bounds of the shape with an undoable command on its domain's stack.
     */
    static void setBounds(DiagramElement element, Bounds bounds) {
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(element);
        domain.getCommandStack().execute(SetCommand.create(domain, element, DIPackage.Literals.SHAPE__BOUNDS, bounds));
    }
}
