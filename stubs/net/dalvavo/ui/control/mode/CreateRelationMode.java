// Stand-in of the host modelling platform (headless).
package net.dalvavo.ui.control.mode;

import app.gsn.ui.PaletteTool;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.golf.control.CommandEvent;
import net.dalvavo.golf.geom2D.Point2D;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.ui.control.CreateShapeCommand;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Draws a relation: a press on a valid source, a release on a valid target; then the relation's
 * model (source and target set) and its edge are added in one command.
 */
public abstract class CreateRelationMode extends DiagramMode {
    protected PaletteTool sourceItem;
    protected PaletteTool targetItem;
    protected List<Point2D> points = new ArrayList<>();

    public abstract boolean isValidSource(DiagramElement source);

    public abstract boolean isValidTarget(DiagramElement target);

    /**
     * Starts the relation from the source drawable at the point.
     */
    public void start(PaletteTool source, Point2D point) {
        resetMode();
        sourceItem = source;
        points.add(point);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        Point2D p = toWorldPoint(e);
        PaletteTool item = topmost(p);
        DiagramElement element = toDiagramElement(item);
        if (isConnectable(element) && isValidSource(element)) {
            start(item, p);
        }
        e.consume();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        e.consume();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (sourceItem == null) {
            return;
        }
        Point2D p = toWorldPoint(e);
        PaletteTool item = topmost(p);
        DiagramElement element = toDiagramElement(item);
        if (isConnectable(element) && isValidTarget(element)) {
            targetItem = item;
            points.add(p);
            completeRelation(e);
        } else {
            onInvalidTarget(element);
        }
        resetMode();
        e.consume();
    }

    private PaletteTool topmost(Point2D p) {
        List<PaletteTool> hits = sortCandidates(findDrawablesAt(p, 1, false));
        return hits.isEmpty() ? null : filterSelectable(hits.getFirst());
    }

    protected void completeRelation(MouseEvent e) {
        DiagramElement source = toDiagramElement(sourceItem);
        EObject relation = createRelationModel();
        net.dalvavo.notation.Edge edge = createEdge();
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(getDiagram());
        CompoundCommand command = new CompoundCommand();
        if (relation != null) {
            relation.eSet(relation.eClass().getEStructuralFeature("source"), source.getModelElements().getFirst());
            relation.eSet(relation.eClass().getEStructuralFeature("target"),
                    toDiagramElement(targetItem).getModelElements().getFirst());
            edge.getModelElements().add(relation);
            command.append(CreateShapeCommand.place(domain, source, relation));
        }
        LineConstraint constraint = createLineConstraint();
        if (constraint != null) {
            points.forEach(p -> constraint.getPoints().add(DCFactory.eINSTANCE.createPoint(p.getX(), p.getY())));
            edge.setConstraint(constraint);
        }
        command.append(AddCommand.create(domain, getDiagram(), DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS, edge));
        fireCommand(new CommandEvent(e.getSource(), e.getID(), "CreateRelation", command, e.getModifiersEx()));
    }

    protected EObject createRelationModel() {
        return null;
    }

    protected net.dalvavo.notation.Edge createEdge() {
        net.dalvavo.notation.Edge edge = NotationFactory.eINSTANCE.createEdge();
        edge.setSource(toDiagramElement(sourceItem));
        edge.setTarget(toDiagramElement(targetItem));
        return edge;
    }

    protected LineConstraint createLineConstraint() {
        return null;
    }

    protected void onInvalidTarget(DiagramElement target) {
    }

    protected void resetMode() {
        sourceItem = null;
        targetItem = null;
        points.clear();
    }

    protected DiagramElement toDiagramElement(PaletteTool item) {
        return item != null && item.getModel() instanceof DiagramElement element ? element : null;
    }

    protected boolean hasModelOfType(DiagramElement element, Class<?> type) {
        return element != null && element.getModelElements().stream().anyMatch(type::isInstance);
    }

    protected boolean isConnectable(DiagramElement element) {
        return element != null && !(element instanceof Edge);
    }

    protected PaletteTool filterSelectable(PaletteTool item) {
        return item;
    }
}
