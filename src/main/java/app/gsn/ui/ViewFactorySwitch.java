/*
 * Maps GSN model elements to the tab-group view shown for them. Each case method forwards to a
 * public create method, which is where the view type is actually chosen: for example a Goal gets
 * ArgumentTabGroup, a Strategy gets UndevelopedTabGroup and a Context gets GsnStrategyTabGroup.
 * Elements no case covers go to defaultCase. That method gives a Project a ProjectView and leaves
 * anything else to GsnSwitch's own default.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.Assumption;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.model.Comment;
import net.dalvavo.gsn.model.Context;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.InContextOf;
import net.dalvavo.gsn.model.Justification;
import net.dalvavo.gsn.model.Solution;
import net.dalvavo.gsn.model.Strategy;
import net.dalvavo.gsn.model.SupportedBy;
import net.dalvavo.project.Project;

import org.eclipse.emf.ecore.EObject;

class ViewFactorySwitch extends GsnSwitch<GsnView> {
  /**
   * Every create method ignores its argument and returns a new view instance on each call.
   */
  public GsnView createGoalView(Goal target) {
    return new ArgumentTabGroup();
  }

  public GsnView createStrategyView(Strategy target) {
    return new UndevelopedTabGroup();
  }

  public GsnView createSolutionView(Solution target) {
    return new PublicTabGroup();
  }

  public GsnView createContextView(Context target) {
    return new GsnStrategyTabGroup();
  }

  public GsnView createJustificationView(Justification target) {
    return new UninstantiatedTabGroup();
  }

  public GsnView createAssumptionView(Assumption target) {
    return new GsnPackageTabGroup();
  }

  public GsnView createModuleView(net.dalvavo.gsn.model.Module target) {
    return new DescriptionTabGroup();
  }

  public GsnView createSupportedByView(SupportedBy target) {
    return new IdentifierOnlyTabGroup();
  }

  public GsnView createInContextOfView(InContextOf target) {
    return new IdentifierTabGroup();
  }

  public GsnView createCommentView(Comment target) {
    return new NoteTabGroup();
  }

  public GsnView createClaimPointView(AssuranceClaimPoint target) {
    return new GsnContentTabGroup();
  }

  /**
   * Only Project gets special handling here; any other unmatched object gets the inherited default
   * result.
   */
  public GsnView createViewFor(EObject target) {
    if (target instanceof Project) {
      return new ProjectView();
    }
    // Calls the superclass's defaultCase rather than the override below, so it never loops back
    // into createViewFor.
    return super.defaultCase(target);
  }

  @Override
  public GsnView defaultCase(EObject target) {
    return createViewFor(target);
  }

  @Override
  public GsnView caseInContextOf(InContextOf target) {
    return createInContextOfView(target);
  }

  @Override
  public GsnView caseSupportedBy(SupportedBy target) {
    return createSupportedByView(target);
  }

  @Override
  public GsnView caseAssumption(Assumption target) {
    return createAssumptionView(target);
  }

  @Override
  public GsnView caseJustification(Justification target) {
    return createJustificationView(target);
  }

  @Override
  public GsnView caseContext(Context target) {
    return createContextView(target);
  }

  @Override
  public GsnView caseSolution(Solution target) {
    return createSolutionView(target);
  }

  @Override
  public GsnView caseStrategy(Strategy target) {
    return createStrategyView(target);
  }

  @Override
  public GsnView caseGoal(Goal target) {
    return createGoalView(target);
  }

  @Override
  public GsnView caseModule(net.dalvavo.gsn.model.Module target) {
    return createModuleView(target);
  }

  @Override
  public GsnView caseAssuranceClaimPoint(AssuranceClaimPoint target) {
    return createClaimPointView(target);
  }

  @Override
  public GsnView caseComment(Comment target) {
    return createCommentView(target);
  }
}
