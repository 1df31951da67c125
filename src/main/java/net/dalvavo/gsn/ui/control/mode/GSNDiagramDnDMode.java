/*
 * Handles a drop onto a GSN diagram by turning the dragged argument assets, minus assurance claim
 * points, into new GSN shapes placed at the drop point. It then checks every relationship reported
 * for each new shape. A relationship qualifies when both of its ends are on the diagram or among
 * the dropped assets and it is flagged as not visible. Each qualifying relationship is hidden on
 * this diagram by a second command in the same compound command. That compound command runs as a
 * scheduled job only when it can execute.
 */
package net.dalvavo.gsn.ui.control.mode;

import core.AdapterLookup;
import core.AppContext;
import app.gsn.ui.CommandJob;
import app.gsn.ui.CreateShapeCommand2;
import app.gsn.ui.CreateShapeParams;
import core.DiagramIds;
import core.ElementAdapter;
import app.gsn.ui.GsnUtil;
import core.HideRelationshipsCommand;
import core.ModelUtil;
import core.RelationFields;
import net.dalvavo.gsn.model.Relationship;
import core.Views;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.jomt.jview.DnDContext;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.ui.control.mode.DiagramDnDMode;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Mode when user drop element to GSN Diagram
 */
public class GSNDiagramDnDMode extends DiagramDnDMode {

	/**
	 * @see net.dalvavo.ui.control.mode.DiagramDnDMode#drop(java.awt.dnd.DropTargetDropEvent)
	 */
	@Override
	protected void drop(DropTargetDropEvent e) {
		var project = AppContext.INSTANCE.getProject();
		var editingSession = project.editingSession;
		// Without an editing session nothing can be changed, so the drop is ignored.
		if (editingSession == null) {
			return;
		}
		var domain = (TransactionalEditingDomain) editingSession.getDomain();
		// A drop that arrives while a transaction is open is discarded instead of starting a new
		// command.
		if (editingSession.isInTransaction()) {
			return; // transaction in progress
		}

		var diagram = getDiagram();
		var diagramView = Views.INSTANCE.getDiagramView();
		var transferableDescriptions = Arrays.asList(diagramView.getTransferableDescriptions());
		var diagramPoint = toPoint2D(e);
		// The drop location is kept twice: as the 2D point inside the params and as a DC point
		// passed to the create command.
		var position = DCFactory.eINSTANCE.createPoint(diagramPoint.getX(), diagramPoint.getY());
		var params = new CreateShapeParams(diagram, transferableDescriptions, diagramPoint);
		var createdArgumentAssets = collectArgumentAssets();
		var createdShapes = createShapes(createdArgumentAssets);
		var command = new CompoundCommand();
		command.append(CreateShapeCommand2.create(domain, params, diagram, createdShapes, position));

		// find invisible relationships for auto-hiding
		var argumentElements = getArgumentAssets(diagram);
		// Adding the dropped assets lets a relationship qualify when it links two new assets, or a
		// new asset and one already shown.
		argumentElements.addAll(createdArgumentAssets);
		// The set keeps first-seen order and removes duplicates, so a relationship between two
		// dropped shapes is hidden once even though both shapes report it.
		Collection invisibleRelationships = new LinkedHashSet<>();
		for (var shape : createdShapes) {
			var relationships = getRelationships(domain, shape);
			for (var candidate : relationships) {
				if (candidate instanceof Relationship relationship) {
					var source = (EObject) RelationFields.getValue(relationship, candidate, "SOURCE");
					var target = (EObject) RelationFields.getValue(relationship, candidate, "TARGET");
					// True is passed as the fallback for the visible flag, so a relationship is
					// hidden only if its flag reads false.
					if (argumentElements.contains(source) && argumentElements.contains(target) &&
						!RelationFields.getTypedValue(relationship, candidate, "RELATIONSHIP_VISIBLE", Boolean.class, true)) {
						invisibleRelationships.add(candidate);
					}
				}
			}
		}

		if (!invisibleRelationships.isEmpty()) {
			var diagramName = diagramView.getName();
			// The hide command targets the diagram through an id derived from the view's name.
			var diagramId = DiagramIds.forName(diagramName, NotationPackage.Literals.DIAGRAM);
			command.append(new HideRelationshipsCommand(invisibleRelationships, diagramId));
		}

		// EMF's compound command is executable only if all of its parts are, so one failing part
		// cancels the whole drop.
		if (command.canExecute()) {
			new CommandJob(domain, command).schedule();
		}
	}

	private Collection<ArgumentAsset> collectArgumentAssets() {
		// Type filtering comes first, then claim points are removed; the result keeps the dragged
		// order.
		return Lists.newArrayList(Iterables.filter(ModelUtil.filterByType(DnDContext.getDraggedObjects(), ArgumentAsset.class), each -> !(each instanceof AssuranceClaimPoint)));
	}

	/**
	 * Builds one shape per asset in the same order, each referencing exactly that asset.
	 */
	private Collection<? extends Shape> createShapes(final Collection<ArgumentAsset> assets) {
		List<GSNShape> shapes = new ArrayList<>();
		for (var eachAsset : assets) {
			var shape = GSNNotationFactory.eINSTANCE.createGSNShape();
			shape.getModelElements().add(eachAsset);
			shapes.add(shape);
		}
		return shapes;
	}

	/**
	 * Retrieves Relationships being involved with given target element.
	 */
	private Collection<?> getRelationships(TransactionalEditingDomain domain, final DiagramElement target) {
		// When no adapter is found for the shape, it reports no relationships.
		var adapter = (ElementAdapter) AdapterLookup.adapt(AdapterLookup.factoryOf(domain), target, ElementAdapter.class);
		if (adapter != null) {
			return adapter.collectByType(target, Relationship.class);
		}
		return Collections.emptyList();
	}

	private Collection<ArgumentAsset> getArgumentAssets(Diagram diagram) {
		// Only GSN shapes that carry an argument-asset semantic contribute, and the set keeps each
		// asset once even if several shapes show it.
		var shapes = Sets.newHashSet(Iterables.filter(GsnUtil.getShapes(diagram), GSNShape.class));
		return shapes.stream().filter(s -> GsnUtil.hasSemantic(s, ArgumentAsset.class)).map(each -> GsnUtil.findSemantic(each, ArgumentAsset.class)).collect(Collectors.toSet());
	}

}
