/*
 * On a click, creates a new GSN shape whose semantic is a default element at the clicked position
 * in the owning diagram. The creation runs as a command job, and the new shape is selected in the
 * view once that job finishes.
 */
package app.gsn.ui;

import java.util.Collections;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.Point2D;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.jomt.jview.SubCreationMode;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

public class CreateShapeMode extends SubCreationMode {

  public CreateShapeMode(DiagramEditor editor) {
    super(editor);
  }

  @Override
  public boolean handleClick(DiagramView graph, final Point2D point, int when) {
    Mode mode = this.getOwner();
    // The owner's model is treated as a diagram element here and as a Diagram when the parameters
    // are built, so the owner must hold a Diagram.
    DiagramElement diagram = (DiagramElement) mode.getModel();

    TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(diagram);

    Point position = DCFactory.eINSTANCE.createPoint(point.getX(), point.getY());

    GSNShape shape = createShape();
    CreateShapeParams params = new CreateShapeParams((Diagram) diagram, Collections.emptyList(), point);
    CreateShapeCommand2 command = CreateShapeCommand2.create(ted, params, diagram, shape, position);

    CommandJob job = new CommandJob(ted, command);
    // The selection callback is chained on the job before it is scheduled, and it targets the
    // shape object created here.
    JobRunner.whenFinished(job, true).thenRun(() -> graph.select(shape));
    job.schedule();

    // Reports the click as handled whenever it reaches this method.
    return true;
  }

  /**
   * A fresh shape and a fresh default semantic element are made on each click.
   */
  private GSNShape createShape() {
    GSNShape gsnShape = GSNNotationFactory.eINSTANCE.createGSNShape();
    GsnUtil.setSemantic(gsnShape, GSNFactory.eINSTANCE.createDefaultElement());
    return gsnShape;
  }
}
