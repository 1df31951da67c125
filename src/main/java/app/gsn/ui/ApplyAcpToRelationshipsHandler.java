/*
 * Attaches the relationship edges selected in a graph view to a single assurance claim point. It
 * reuses the point and decorator shape already attached to one of the edges, or creates both when
 * neither exists. Evaluation collects the qualifying edges, builds the whole compound command and
 * stores it in the command field. Execution schedules that stored command as a job on the injected
 * transactional editing domain, so it depends on an evaluation having run first. Each evaluation
 * disposes the previous command before replacing it.
 */
package app.gsn.ui;

import com.google.common.collect.Iterables;

import jakarta.inject.Inject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.golf.widget.GraphView;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.gsn.notation.GSNDecoratorShape;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.gsn.notation.GSNEdge;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNNotationPackage;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

@Handler
@MenuItem(
  label = "%contextMenu_ApplyAcpToRelationships_label",
  order = -1)
@MenuCommand(
  id = "gsn.ApplyAcpToRelationships",
  category = "apply.acp")
public class ApplyAcpToRelationshipsHandler {
  @Inject
  private TransactionalEditingDomain editingDomain;

  /**
   * Starts as the unexecutable command, so the first dispose in isApplicable has an object to act
   * on, and an execute before any evaluation schedules a command that cannot run.
   */
  private Command command = UnexecutableCommand.INSTANCE;

  @Evaluate
  public boolean isApplicable(GraphView graphView) {
    // An empty list means the selection is not eligible, so no command is built in that case.
    List<GSNEdge> edges = collectEdges(graphView);

    if (edges.isEmpty()) {
      return false;
    }

    // Store command during evaluate so we can schedule it during execution.
    command.dispose();
    // The command is rebuilt on every evaluation, because the selection may have changed since the
    // last evaluation.
    command = buildCommand(edges);
    // This is false when buildCommand returns the unexecutable command, for example when only one
    // of the decorator shape and the claim point was found.
    return command.canExecute();
  }

  @Execute
  public void executeCommand(GraphView graphView) {
    // Runs whatever the most recent isApplicable stored; it does not re-read the graph view's
    // selection.
    CommandJob job = new CommandJob(editingDomain, command);
    job.schedule();
  }

  private List<GSNEdge> collectEdges(GraphView graphView) {
    // Keeps only selected edges whose semantic element is a Relationship.
    List<GSNEdge> selected = Selections.selectAll(graphView,
      ElementFinder.ofType(GSNEdge.class)
        .andThen(Functions.of(element ->
          GsnUtil.hasSemantic(element, Relationship.class))));

    // Make sure no conflict in AssuranceClaimPoint and Relationship
    Set<Object> from = new HashSet<>();
    Set<AssuranceClaimPoint> acp = new HashSet<>();
    Set<Relationship> relationships = new HashSet<>();
    Set<EClass> classes = new HashSet<>();

    // Gathers the distinct relationships, their EClasses, their sources and their non-null claim
    // points across the whole selection.
    for (GSNEdge item : selected) {
      Relationship relationship = GsnUtil.findSemantic(item, Relationship.class);
      if (relationship == null) {
        // Any edge without a Relationship makes the entire selection ineligible.
        return Collections.emptyList();
      }

      relationships.add(relationship);
      classes.add(relationship.eClass());
      from.add(relationship.getSource());
      AssuranceClaimPoint point = relationship.getAssuranceClaimPoint();
      if (point != null) {
        acp.add(point);
      }
    }

    // Eligible only when every relationship shares one source and one EClass and at most one claim
    // point is involved. For example, two SupportedBy from the same goal with one already on point
    // P give counts 1, 1, 1 and pass, while two different sources give 2 and fail. An empty
    // selection also passes and returns the empty list.
    if (from.size() < 2 && classes.size() < 2 && acp.size() < 2) {
      if (!acp.isEmpty()) {
        AssuranceClaimPoint point = acp.iterator().next();
        // If the single existing point already holds every selected relationship, there is nothing
        // to add.
        if (relationships.stream().allMatch(point.getRelationships()::contains)) {
          return Collections.emptyList();
        }
      }
      return selected;
    } else {
      return Collections.emptyList();
    }
  }

  /**
   * Reuses the first decorator shape and the first claim point found on the edges, and otherwise
   * creates new ones.
   */
  private Command buildCommand(List<GSNEdge> edges) {
    GSNDecoratorShape decoratorShape = findDecoratorShape(edges);
    AssuranceClaimPoint point = findClaimPoint(edges);

    // Proceeds only when both were found or both are missing; a shape without a point, or a point
    // without a shape, yields the unexecutable command.
    if ((decoratorShape == null) == (point == null) && !edges.isEmpty()) {
      GSNDecoratorShape shape = decoratorShape != null ?
        decoratorShape : GSNNotationFactory.eINSTANCE.createGSNDecoratorShape();
      AssuranceClaimPoint acp = point != null ? point : GSNFactory.eINSTANCE.createAssuranceClaimPoint();

      // Null semantics are dropped here, so this list can be shorter than the edge list.
      List<Relationship> relationships = edges.stream()
        .map((edge) -> GsnUtil.findSemantic(edge, Relationship.class))
        .filter(Objects::nonNull)
        .toList();

      // Builds one RemoveEdgeCommand per selected edge; unwrap gives the single inner command when
      // there is just one edge.
      Supplier<Command> removeRelationship = () -> {
        CompoundCommand compoundCommand = new CompoundCommand();
        for (GSNEdge edge : edges) {
          compoundCommand.append(new RemoveEdgeCommand(editingDomain, edge));
        }
        return compoundCommand.unwrap();
      };

      // Inserts the shape as the first owned child of the first edge, then appends the deferred
      // edge removal.
      Supplier<Command> addDecoratorShapeAndRemoveRelationship = () -> {
        CompoundCommand compoundCommand = new CompoundCommand();
        GSNEdge first = edges.getFirst();
        compoundCommand.append(CreateChildCommand.create(editingDomain, first,
          new CommandParameter(first, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS, shape, 0),
          Collections.singleton(first)));
        compoundCommand.append(wrapCommand(removeRelationship));
        return compoundCommand.unwrap();
      };

      // Every step is appended in order, so the point exists and is filled before the deferred
      // steps build their commands.
      CompoundCommand newCommand = new CompoundCommand();

      // No existing point: the new point is added to the assets of the container of the first
      // relationship, listed in the shape's model elements and given all the relationships.
      if (point == null) {
        // keep the new point in the module that holds the relationships
        newCommand.append(AddCommand.create(editingDomain, relationships.getFirst().eContainer(),
          GSNPackage.Literals.MODULE__ASSETS, acp));

        // add acpoint
        newCommand.append(AddCommand.create(editingDomain, shape,
          GSNNotationPackage.Literals.GSN_DECORATOR_SHAPE__MODEL_ELEMENTS, acp));

        // add relationship to acpoint
        newCommand.append(AddCommand.create(editingDomain, acp,
          GSNPackage.Literals.ASSURANCE_CLAIM_POINT__RELATIONSHIPS, relationships));

        // then add decorator shape and remove relationships
        newCommand.append(wrapCommand(addDecoratorShapeAndRemoveRelationship));
      } else {
        // no need to add edge, just add relationships to acp
        List<Relationship> newRelationships = relationships.stream()
          .filter(element -> !acp.getRelationships().contains(element))
          .toList();
        // add relationships to acpoint
        newCommand.append(AddCommand.create(editingDomain, acp,
          GSNPackage.Literals.ASSURANCE_CLAIM_POINT__RELATIONSHIPS, newRelationships));

        // then remove relationships
        newCommand.append(wrapCommand(removeRelationship));
      }

      return newCommand.unwrap();
    } else {
      return UnexecutableCommand.INSTANCE;
    }
  }

  /**
   * Returns the point of the first edge, in list order, whose relationship has one; null when none
   * has.
   */
  private AssuranceClaimPoint findClaimPoint(Iterable<GSNEdge> edges) {
    for (GSNEdge edge : edges) {
      Relationship relationship = GsnUtil.findSemantic(edge, Relationship.class);
      if (relationship != null) {
        AssuranceClaimPoint point = relationship.getAssuranceClaimPoint();
        if (point != null) {
          return point;
        }
      }
    }
    return null;
  }

  /**
   * Looks on the edge's main edge when it has one, otherwise on the edge itself, and returns the
   * first GSNDecoratorShape among its owned elements.
   */
  private GSNDecoratorShape findDecoratorShape(Iterable<GSNEdge> edges) {
    for (GSNEdge edge : edges) {
      GSNDiagramElement element = edge.getMainEdge() != null ? edge.getMainEdge() : edge;
      GSNDecoratorShape shape = Iterables.getFirst(
        Iterables.filter(element.getOwnedElements(), GSNDecoratorShape.class), null);
      if (shape != null) {
        return shape;
      }
    }
    return null;
  }

  /**
   * The supplier runs only when the LazyCommand calls createCommand, so the wrapped command is
   * built then rather than when buildCommand runs.
   */
  private LazyCommand wrapCommand(Supplier<Command> commandSupplier) {
    return new LazyCommand() {
      @Override
      protected Command createCommand() {
        return commandSupplier.get();
      }
    };
  }

}
