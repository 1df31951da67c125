// Stand-in of the host modelling platform (headless).
package net.dalvavo.ui.control;

import app.gsn.ui.CreateShapeParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.Point2D;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Adds shapes under a parent diagram element at a location (120 x 60 unless sized, several
 * stacked below each other). Each semantic element without a container goes into the nearest
 * container that accepts it; an unset single reference of the parent's element that accepts it
 * (a claim point) is set to it. Undoable.
 */
public class CreateShapeCommand extends CompoundCommand {
    protected EditingDomain domain;
    protected final List<DiagramElement> shapes = new ArrayList<>();
    protected Point2D location;
    protected DiagramElement parent;

    public void setShape(DiagramElement shape) {
        shapes.clear();
        shapes.add(shape);
    }

    public void setShapes(Collection<? extends DiagramElement> shapes) {
        this.shapes.clear();
        this.shapes.addAll(shapes);
    }

    public void setLocation(Point2D location) {
        this.location = location;
    }

    public void setParams(CreateShapeParams params) {
    }

    public void setParent(DiagramElement parent) {
        this.parent = parent;
    }

    public void setShiftDown(boolean shiftDown) {
    }

    @Override
    protected boolean prepare() {
        EditingDomain d = domain != null ? domain : AdapterFactoryEditingDomain.getEditingDomainFor(parent);
        double x = location == null ? 0 : location.getX();
        double y = location == null ? 0 : location.getY();
        EObject owner = parent.getModelElements().isEmpty() ? null : parent.getModelElements().getFirst();
        for (DiagramElement shape : shapes) {
            if (shape instanceof Shape s && (location != null || s.getBounds() == null)) {
                Bounds b = s.getBounds();
                double h = b == null ? 60 : b.getHeight();
                s.setBounds(DCFactory.eINSTANCE.createBounds(x, y, b == null ? 120 : b.getWidth(), h));
                y += h + 20;
            }
            for (EObject element : shape.getModelElements()) {
                if (element.eContainer() == null) {
                    append(place(d, parent, element));
                }
                for (EReference ref : owner == null ? List.<EReference>of() : owner.eClass().getEAllReferences()) {
                    if (!ref.isMany() && !ref.isContainment() && !ref.isContainer() && ref.isChangeable()
                            && owner.eGet(ref) == null && ref.getEReferenceType().isInstance(element)) {
                        append(SetCommand.create(d, owner, ref, element));
                    }
                }
            }
            append(AddCommand.create(d, parent, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS, shape));
        }
        return super.prepare();
    }

    /**
     * Adds the element to the nearest container that accepts it (a many containment of its
     * type): the model elements of the diagram element and of its owners, then the diagram's
     * container. Null when none does.
     */
    public static Command place(EditingDomain domain, DiagramElement from, EObject element) {
        List<EObject> candidates = new ArrayList<>();
        EObject top = from;
        for (DiagramElement de = from; de != null; de = de.getOwningElement()) {
            candidates.addAll(de.getModelElements());
            top = de;
        }
        candidates.add(top.eContainer());
        for (EObject candidate : candidates) {
            for (EReference ref : candidate == null ? List.<EReference>of() : candidate.eClass().getEAllContainments()) {
                if (ref.isMany() && ref.getEReferenceType().isInstance(element)) {
                    return AddCommand.create(domain, candidate, ref, element);
                }
            }
        }
        return null;
    }
}
