/*
 * Handles clicks on a module element in a module editor. When the element owns non-label children
 * whose semantic is an ArgumentAsset, a click on the editor's marker opens the module's diagram,
 * and a click anywhere else creates a new shape inside the module element. When it owns none, any
 * click opens the module's diagram. Opening looks up GSN diagrams for the module and opens the
 * first one found. If none exists, the user is asked later whether to create one.
 */
package app.gsn.ui;

import java.util.Collections;
import java.util.Iterator;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.EObjects;
import net.dalvavo.golf.geom2D.Point2D;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.gsn.ui.control.CreateGSNDiagramFromPrjCommand;
import net.dalvavo.jmodel.DiagramInput;
import net.dalvavo.jomt.jcontrol.OpenDiagramEditorCommand;
import net.dalvavo.jomt.jutil.SwingUtil;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.jomt.jview.MessageDialogs;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * <p> Mode which is participated during a creation mode, which is used by
 * ModuleEditor. </p>
 */
public class ModuleClickMode extends RelationCreationMode {
  public ModuleClickMode(ModuleEditor context) {
    super(context);
  }

  @Override
  public boolean handleClick(DiagramView graph, Point2D point, int when) {

    // The owner must be a DiagramElementContext; this cast is not guarded.
    DiagramElementContext context = (DiagramElementContext) getOwner();

    GSNDiagramElement element = context.getElement();
    EObject eObj = GsnUtil.getSemantic(element);

    // Clicks on anything other than a module in a ModuleEditor return false and stay unhandled by
    // this mode.
    if (eObj instanceof net.dalvavo.gsn.model.Module && context instanceof ModuleEditor) {
      net.dalvavo.gsn.model.Module module = (net.dalvavo.gsn.model.Module) eObj;
      if (hasArgumentAsset(element)) {
        boolean onMarker = ((ModuleEditor) context).isOnMarker(point);
        if (onMarker) {
          openOrCreateDiagram(module);
        } else {
          createShapeInDiagram(graph, point, element);
        }
      } else {
        openOrCreateDiagram(module);
      }
      return true;
    }

    return false;
  }

  /**
   * The new shape is parented to the clicked module element, while the nearest Diagram ancestor is
   * supplied to the parameters.
   */
  private void createShapeInDiagram(DiagramView graph, final Point2D point, DiagramElement element) {
    TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(element);

    Diagram diagram = EObjects.getAncestor(Diagram.class, element);
    Point position = DCFactory.eINSTANCE.createPoint(point.getX(), point.getY());
    GSNShape shape = createShape();
    CreateShapeParams params = new CreateShapeParams(diagram, Collections.emptyList(), point, element);
    CreateShapeCommand2 command = CreateShapeCommand2.create(ted, params, element, shape, position);
    CommandJob job = new CommandJob(ted, command);
    JobRunner.whenFinished(job, true).thenRun(() -> graph.select(shape));
    job.schedule();
  }

  private GSNShape createShape() {
    GSNShape gsnShape = GSNNotationFactory.eINSTANCE.createGSNShape();
    GsnUtil.setSemantic(gsnShape, GSNFactory.eINSTANCE.createDefaultElement());
    return gsnShape;
  }

  /**
   * Label children are skipped even when their semantic is an ArgumentAsset.
   */
  private boolean hasArgumentAsset(GSNDiagramElement element) {
    return element.getOwnedElements().stream()
      .anyMatch(object -> object instanceof GSNLabel == false &&
        GsnUtil.hasSemantic(object, ArgumentAsset.class)
      );
  }

  private void openOrCreateDiagram(net.dalvavo.gsn.model.Module module) {
    // The editing domain is resolved from the module itself, and the search is restricted to
    // GSNDiagram results under the structure-tree key.
    Iterator<GSNDiagram> diagrams = DiagramLookup.findDiagrams(AdapterFactoryEditingDomain.getEditingDomainFor(module),
      "net.dalvavo.StructureTree", module, GSNDiagram.class).iterator();

    if (diagrams.hasNext()) {
      // When several diagrams match, only the first one is opened.
      GSNDiagram diagram = diagrams.next();
      OpenDiagramEditorCommand openCommand = new OpenDiagramEditorCommand();
      DiagramInput input = new DiagramInput(diagram, new DefaultDiagramOptions());
      openCommand.setInput(input);
      openCommand.execute();
    } else {
      // Queues the confirmation through SwingUtil.invokeLater instead of showing it during the
      // click handling.
      SwingUtil.invokeLater(() -> askToCreateDiagram(module));
    }
  }

  private void askToCreateDiagram(net.dalvavo.gsn.model.Module module) {
    int response = MessageDialogs.showConfirm("", Messages.ask_create_gsn_diagram_message);
    // Only a response of 0 creates the diagram; any other answer leaves the module without one.
    if (response == 0) {
      CreateGSNDiagramFromPrjCommand command = new CreateGSNDiagramFromPrjCommand();
      command.setTarget(module);
      command.execute();
    }
  }
}
