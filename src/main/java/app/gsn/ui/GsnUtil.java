/*
 * Reads and writes the model elements a diagram element shows, taking the first one as its
 * semantic. It also gives the GSN commands shared steps: collecting shapes and model objects by
 * walking EMF containment, building remove and add commands into a caller's compound command, and
 * making or sizing shapes. Commands built here are only appended, never executed, so the caller's
 * compound runs them in the order they were appended.
 */
package app.gsn.ui;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNShape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The semantic of a diagram element: the model elements it shows, the first one foremost; and
 * the helpers that the GSN commands share to move, find, remove and place elements and shapes.
 */
public final class GsnUtil {

    /**
     * The space left between shapes that a command places.
     */
    static final double GAP = 30;

    private GsnUtil() {
    }

    /**
     * The first model element of a diagram element; null for anything else or none.
     */
    public static EObject getSemantic(Object element) {
        // The emptiness check comes first so getFirst is never called on an empty list; any input
        // that is not a diagram element, null included, falls through to null.
        if (element instanceof DiagramElement diagramElement && !diagramElement.getModelElements().isEmpty()) {
            return diagramElement.getModelElements().getFirst();
        }
        return null;
    }

    /**
     * The first model element of a diagram element that is of the type, or null.
     */
    public static <T> T findSemantic(Object element, Class<T> type) {
        if (element instanceof DiagramElement diagramElement) {
            // Model elements are tried in list order, so with a context and a goal both attached,
            // asking for Goal skips the context and returns the goal; unlike getSemantic, the
            // result need not be the first entry.
            for (EObject semantic : diagramElement.getModelElements()) {
                if (type.isInstance(semantic)) {
                    return type.cast(semantic);
                }
            }
        }
        return null;
    }

    /**
     * True when findSemantic finds a model element of the type, at any position in the list.
     */
    public static boolean hasSemantic(Object element, Class<?> type) {
        return findSemantic(element, type) != null;
    }

    /**
     * Makes the element the one model element of the diagram element.
     */
    public static void setSemantic(DiagramElement diagramElement, EObject element) {
        EList<EObject> modelElements = diagramElement.getModelElements();
        // Clearing first makes the element the only entry, so getSemantic then returns it.
        modelElements.clear();
        modelElements.add(element);
    }

    /**
     * Maps a diagram element to its semantic of the type, anything else to null.
     */
    public static <T> Function<Object, T> typeFilter(Class<T> type) {
        return element -> findSemantic(element, type);
    }

    /**
     * Every diagram element under the element, depth first.
     */
    public static List<DiagramElement> getShapes(DiagramElement element) {
        // eAllContents walks the whole containment tree below the element but leaves out the
        // element itself, so nested diagram elements such as shapes owned by an edge are included.
        return Lists.newArrayList(Iterators.filter(element.eAllContents(), DiagramElement.class));
    }

    /**
     * Takes the objects from where they are into the owner's feature.
     */
    static void move(EditingDomain domain, CompoundCommand cc, EObject owner, EStructuralFeature feature,
            List<? extends EObject> objects) {
        if (!objects.isEmpty()) {
            // Each object first gets its own remove from its current container, then one add puts
            // all of them into the owner's feature in list order; an empty list appends nothing.
            objects.forEach(o -> cc.append(remove(domain, o)));
            cc.append(AddCommand.create(domain, owner, feature, objects));
        }
    }

    /**
     * Every object of the type in the whole model that holds the given object.
     */
    static <T> List<T> contents(EObject any, Class<T> type) {
        List<T> result = new ArrayList<>();
        // The search starts at the root container so objects anywhere in the same tree are found,
        // but the root itself is never tested because eAllContents leaves it out.
        EcoreUtil.getRootContainer(any).eAllContents().forEachRemaining(o -> {
            if (type.isInstance(o)) result.add(type.cast(o));
        });
        return result;
    }

    /**
     * Whether an element of the diagram has the object as its model element.
     */
    static boolean shows(Diagram diagram, EObject object) {
        return getShapes(diagram).stream().anyMatch(e -> e.getModelElements().contains(object));
    }

    static Command remove(EditingDomain domain, EObject object) {
        // The remove targets the object's current containment feature, so it takes the object out
        // of whichever list or slot holds it.
        return RemoveCommand.create(domain, object.eContainer(), object.eContainmentFeature(), object);
    }

    /**
     * The shape's bounds, or default ones at the origin when it has none.
     */
    static Bounds bounds(Shape shape) {
        Bounds b = shape.getBounds();
        // The default is a new 120 by 60 object at the origin and is not set on the shape, so
        // callers that only read sizes or positions leave the shape unchanged.
        return b != null ? b : DCFactory.eINSTANCE.createBounds(0, 0, 120, 60);
    }

    static GSNShape newShape(EObject element, Bounds bounds) {
        GSNShape shape = GSNNotationFactory.eINSTANCE.createGSNShape();
        setSemantic(shape, element);
        shape.setBounds(bounds);
        return shape;
    }
}
