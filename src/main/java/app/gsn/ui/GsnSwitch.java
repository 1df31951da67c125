/*
 * Dispatch over the GSN package built on EMF's Switch. Switch calls the int-based doSwitch only
 * for classes whose package passes isSwitchFor. That doSwitch dispatches on the Java type with a
 * pattern switch, ignoring the classifier id. A subclass overrides the caseX methods it needs and
 * defaultCase for the rest.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.Assumption;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.model.Comment;
import net.dalvavo.gsn.model.Context;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.InContextOf;
import net.dalvavo.gsn.model.Justification;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.model.Solution;
import net.dalvavo.gsn.model.Strategy;
import net.dalvavo.gsn.model.SupportedBy;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Switch over the GSN model: a caseX per model type, each null by default; a null case and any
 * object of another package reach defaultCase.
 */
public class GsnSwitch<T> extends Switch<T> {

    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // Compares by identity against the package singleton.
        return ePackage == GSNPackage.eINSTANCE;
    }

    @Override
    protected T doSwitch(int classifierID, EObject object) {
        // The first matching type wins in this order, so an object that is an instance of two
        // listed types reaches only the earlier case.
        T result = switch (object) {
            case Goal o -> caseGoal(o);
            case Strategy o -> caseStrategy(o);
            case Solution o -> caseSolution(o);
            case Context o -> caseContext(o);
            case Assumption o -> caseAssumption(o);
            case Justification o -> caseJustification(o);
            case Module o -> caseModule(o);
            case SupportedBy o -> caseSupportedBy(o);
            case InContextOf o -> caseInContextOf(o);
            case Comment o -> caseComment(o);
            case AssuranceClaimPoint o -> caseAssuranceClaimPoint(o);
            default -> null;
        };
        // There is no retry with a supertype's case: a null from the matched case goes straight to
        // defaultCase.
        return result != null ? result : defaultCase(object);
    }

    /**
     * Every case returns null until overridden, so an unhandled type always ends in defaultCase.
     */
    public T caseGoal(Goal object) {
        return null;
    }

    public T caseStrategy(Strategy object) {
        return null;
    }

    public T caseSolution(Solution object) {
        return null;
    }

    public T caseContext(Context object) {
        return null;
    }

    public T caseAssumption(Assumption object) {
        return null;
    }

    public T caseJustification(Justification object) {
        return null;
    }

    public T caseModule(Module object) {
        return null;
    }

    public T caseSupportedBy(SupportedBy object) {
        return null;
    }

    public T caseInContextOf(InContextOf object) {
        return null;
    }

    public T caseComment(Comment object) {
        return null;
    }

    public T caseAssuranceClaimPoint(AssuranceClaimPoint object) {
        return null;
    }
}
