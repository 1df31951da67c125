/*
 * createCommand finds the members by a worklist closure over the relationships GsnUtil.contents
 * returns for the goal. It refuses when a SupportedBy leads back to the goal, and otherwise builds
 * one CompoundCommand: add the module, move members and inner relationships into it, retarget
 * incoming SupportedBy, then add the module shape and retarget or remove diagram edges and shapes.
 * cycle is set as a side effect of createCommand, so hasCycleHierarchy only means something after
 * the wrapper has built its command.
 */
package app.gsn.ui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.emf.common.ecore.EObjects;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.gsn.model.SupportedBy;
import net.dalvavo.gsn.notation.GSNShape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Moves a goal and everything it is supported by (with their InContextOf elements) into a new
 * module in the goal's module; on the diagram one module shape at the goal's place replaces their
 * shapes and edges, and a SupportedBy from outside to the goal now points at the module.
 */
public class CreateModuleFromGoalCommand extends CommandWrapper {
    private final TransactionalEditingDomain domain;
    private final GSNShape goalShape;
    /**
     * Set during createCommand and never reset to false.
     */
    private boolean cycle;

    public CreateModuleFromGoalCommand(TransactionalEditingDomain domain, GSNShape goalShape) {
        this.domain = domain;
        this.goalShape = goalShape;
    }

    /**
     * True when the goal supports itself through SupportedBy (known once canExecute ran).
     */
    public boolean hasCycleHierarchy() {
        return cycle;
    }

    @Override
    protected Command createCommand() {
        Goal goal = GsnUtil.findSemantic(goalShape, Goal.class);
        // Only a goal held directly by a module can be wrapped.
        if (goal == null || !(goal.eContainer() instanceof Module home)) {
            return UnexecutableCommand.INSTANCE;
        }
        // the goal and what it is supported by, transitively, with their InContextOf targets
        List<Relationship> all = GsnUtil.contents(goal, Relationship.class);
        List<EObject> members = new ArrayList<>(List.of(goal));
        // The loop runs over a growing list, following any relationship kind from a member, so
        // context elements join too, along with what their own relationships reach.
        for (int i = 0; i < members.size(); i++) {
            for (Relationship r : all) {
                if (r.getSource() == members.get(i) && r.getTarget() != null) {
                    // Only a SupportedBy whose target is the goal itself counts; a cycle among
                    // other members that does not reach the goal is not flagged.
                    cycle |= r.getTarget() == goal && r instanceof SupportedBy;
                    // The contains check keeps each element once, which is what lets the loop end.
                    if (!members.contains(r.getTarget())) members.add(r.getTarget());
                }
            }
        }
        if (cycle) {
            return UnexecutableCommand.INSTANCE;
        }
        // Relationships with both ends among the members move into the new module.
        List<Relationship> inner = all.stream()
            .filter(r -> members.contains(r.getSource()) && members.contains(r.getTarget())).toList();
        // Only SupportedBy from outside into the goal is retargeted; other relationships crossing
        // the boundary are neither moved nor retargeted.
        List<Relationship> incoming = all.stream().filter(r -> r instanceof SupportedBy
            && r.getTarget() == goal && !members.contains(r.getSource())).toList();

        CompoundCommand cc = new CompoundCommand();
        Module module = GSNFactory.eINSTANCE.createModule();
        // The module is added to the goal's module before the members are moved into it.
        cc.append(AddCommand.create(domain, home, GSNPackage.Literals.MODULE__ASSETS, module));
        GsnUtil.move(domain, cc, module, GSNPackage.Literals.MODULE__ASSETS, members);
        GsnUtil.move(domain, cc, module, GSNPackage.Literals.MODULE__RELATIONSHIPS, inner);
        incoming.forEach(r -> cc.append(SetCommand.create(domain, r, GSNPackage.Literals.RELATIONSHIP__TARGET, module)));

        // the module shape takes the goal's place; shapes of the members and their edges go
        GSNShape moduleShape = GsnUtil.newShape(module,
            DCFactory.eINSTANCE.copyBounds(GsnUtil.bounds(goalShape)));
        cc.append(AddCommand.create(domain, goalShape.getOwningElement(),
            DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS, moduleShape));
        List<DiagramElement> elements = GsnUtil.getShapes(EObjects.getAncestor(Diagram.class, goalShape));
        Set<DiagramElement> gone = new LinkedHashSet<>();
        for (DiagramElement e : elements) {
            // Every non-edge element on the diagram showing a member is dropped, wherever it sits.
            if (!(e instanceof Edge) && members.contains(GsnUtil.getSemantic(e))) gone.add(e);
        }
        for (DiagramElement e : elements) {
            // An edge is affected when either end is a dropped shape or lies inside one.
            if (e instanceof Edge edge && (under(edge.getSource(), gone) || under(edge.getTarget(), gone))) {
                // An incoming SupportedBy edge drawn to this goal shape is kept and pointed at the
                // module shape; every other affected edge is dropped.
                if (incoming.contains(GsnUtil.getSemantic(edge)) && edge.getTarget() == goalShape) {
                    cc.append(SetCommand.create(domain, edge, DIPackage.Literals.EDGE__TARGET, moduleShape));
                } else {
                    gone.add(edge);
                }
            }
        }
        for (DiagramElement e : gone) {
            // Only the outermost dropped elements are removed; ones nested inside a dropped
            // element go with it.
            if (!under(e.eContainer(), gone)) cc.append(GsnUtil.remove(domain, e));
        }
        return cc;
    }

    /**
     * Whether the object or one of its containers is in the set.
     */
    private static boolean under(EObject object, Set<DiagramElement> set) {
        // isAncestor is true for the element itself as well as for anything inside it.
        return set.stream().anyMatch(e -> EcoreUtil.isAncestor(e, object));
    }
}
