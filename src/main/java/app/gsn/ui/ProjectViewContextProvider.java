/*
 * Supplies the project view's context menu. The annotation lists the module, diagram and element
 * creation commands it offers, and getContexts builds the contexts from this class together with
 * GsnDiagramEditorContext.
 */
package app.gsn.ui;

import java.util.List;

import net.dalvavo.ui.menu.annotation.Context;
import net.dalvavo.ui.model.AContext;
import net.dalvavo.ui.model.ContextBuilder;
import net.dalvavo.ui.model.ContextProvider;

/**
 * <p> Provides context menu items in Project view.</p>
 */
@Context(
  id = "ui.view.project",
  baseName = "net.dalvavo.gsn.ui.Context",
  classes = {
    CreateModuleCommand.class,
    CreateGsnDiagramHandler.class,
    CreateGoalHandler.class,
    CreateStrategyCommand.class,
    CreateSolutionCommand.class,
    CreateContextHandler.class,
    CreateJustificationCommand.class,
    CreateAssumptionHandler.class
  }
)
public class ProjectViewContextProvider implements ContextProvider {

  @Override
  public List<AContext> getContexts(ContextBuilder builder) {
    // A new two-element class array is passed on each call; the builder decides what contexts
    // these classes yield.
    return builder
      .build(new Class[]{this.getClass(), GsnDiagramEditorContext.class});
  }

}
