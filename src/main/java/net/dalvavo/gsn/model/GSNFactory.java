/*
 * Holds the single factory that GSNPackage.Literals fills with the GSN classes, and offers one
 * typed create method per concrete class. Each method passes its class's literal to the inherited
 * create, which calls the supplier registered for that class and returns one of the nested impl
 * objects, so the cast always matches. The constructor only names the package and must not read
 * the literals, because building them needs eINSTANCE to exist already.
 */
package net.dalvavo.gsn.model;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import static net.dalvavo.gsn.model.GSNPackage.Literals.ASSUMPTION;
import static net.dalvavo.gsn.model.GSNPackage.Literals.ASSURANCE_CLAIM_POINT;
import static net.dalvavo.gsn.model.GSNPackage.Literals.COMMENT;
import static net.dalvavo.gsn.model.GSNPackage.Literals.CONTEXT;
import static net.dalvavo.gsn.model.GSNPackage.Literals.DEFAULT_ELEMENT;
import static net.dalvavo.gsn.model.GSNPackage.Literals.GOAL;
import static net.dalvavo.gsn.model.GSNPackage.Literals.IN_CONTEXT_OF;
import static net.dalvavo.gsn.model.GSNPackage.Literals.JUSTIFICATION;
import static net.dalvavo.gsn.model.GSNPackage.Literals.MODULE;
import static net.dalvavo.gsn.model.GSNPackage.Literals.SOLUTION;
import static net.dalvavo.gsn.model.GSNPackage.Literals.STRATEGY;
import static net.dalvavo.gsn.model.GSNPackage.Literals.SUPPORTED_BY;

/**
 * Creates the GSN model's typed objects.
 */
public class GSNFactory extends DynamicFactory {
    /**
     * Literals reads this field while declaring the classes, so the factory they are built into
     * and the one these create methods run on are the same object.
     */
    public static final GSNFactory eINSTANCE = new GSNFactory();

    private GSNFactory() {
        super("gsn");
    }

    /**
     * The first read of a literal, here or in any create method, builds all GSN classes through
     * this same instance if that has not happened yet.
     */
    public Comment createComment() {
        return (Comment) create(COMMENT);
    }

    public Goal createGoal() {
        return (Goal) create(GOAL);
    }

    public Strategy createStrategy() {
        return (Strategy) create(STRATEGY);
    }

    public Solution createSolution() {
        return (Solution) create(SOLUTION);
    }

    public Context createContext() {
        return (Context) create(CONTEXT);
    }

    public Assumption createAssumption() {
        return (Assumption) create(ASSUMPTION);
    }

    public Justification createJustification() {
        return (Justification) create(JUSTIFICATION);
    }

    public DefaultElement createDefaultElement() {
        return (DefaultElement) create(DEFAULT_ELEMENT);
    }

    public Module createModule() {
        return (Module) create(MODULE);
    }

    public AssuranceClaimPoint createAssuranceClaimPoint() {
        return (AssuranceClaimPoint) create(ASSURANCE_CLAIM_POINT);
    }

    public SupportedBy createSupportedBy() {
        return (SupportedBy) create(SUPPORTED_BY);
    }

    public InContextOf createInContextOf() {
        return (InContextOf) create(IN_CONTEXT_OF);
    }

    /**
     * Each impl adds no state of its own, since values sit in the dynamic object's slots;
     * implementing the model interface makes the casts hold and its default accessors usable.
     */
    static class CommentImpl extends DynamicEObjectImpl implements Comment { }
    static class GoalImpl extends DynamicEObjectImpl implements Goal { }
    static class StrategyImpl extends DynamicEObjectImpl implements Strategy { }
    static class SolutionImpl extends DynamicEObjectImpl implements Solution { }
    static class ContextImpl extends DynamicEObjectImpl implements Context { }
    static class AssumptionImpl extends DynamicEObjectImpl implements Assumption { }
    static class JustificationImpl extends DynamicEObjectImpl implements Justification { }
    static class DefaultElementImpl extends DynamicEObjectImpl implements DefaultElement { }
    static class ModuleImpl extends DynamicEObjectImpl implements Module { }
    static class AssuranceClaimPointImpl extends DynamicEObjectImpl implements AssuranceClaimPoint { }
    static class SupportedByImpl extends DynamicEObjectImpl implements SupportedBy { }
    static class InContextOfImpl extends DynamicEObjectImpl implements InContextOf { }
}
