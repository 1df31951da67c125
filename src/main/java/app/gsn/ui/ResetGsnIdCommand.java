/*
 * Builds a compound of identifier sets for the elements behind the given shapes, numbering each
 * prefix on its own in the order the shapes are read on the page. Sorting happens on a stream, so
 * the given list keeps its order. Each appended command sets one identifier, so undoing the
 * compound restores all the earlier identifiers.
 */
package app.gsn.ui;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.model.Assumption;
import net.dalvavo.gsn.model.Context;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.Justification;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.model.Solution;
import net.dalvavo.gsn.model.Strategy;
import net.dalvavo.gsn.notation.GSNShape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Renumbers the identifiers of the elements of the shapes per type in reading order (top to
 * bottom, then left to right): G1.., S1.., Sn1.., C1.., A1.., J1.., M1...
 */
public class ResetGsnIdCommand extends CommandWrapper {
    /**
     * Top to bottom, then left to right.
     */
    static final Comparator<Shape> READING_ORDER = Comparator
        .comparingDouble((Shape s) -> GsnUtil.bounds(s).getY())
        .thenComparingDouble(s -> GsnUtil.bounds(s).getX());

    private static final Map<Class<?>, String> PREFIXES = Map.of(Goal.class, "G", Strategy.class, "S",
        Solution.class, "Sn", Context.class, "C", Assumption.class, "A", Justification.class, "J", Module.class, "M");

    private final TransactionalEditingDomain domain;
    private final List<GSNShape> shapes;

    public ResetGsnIdCommand(TransactionalEditingDomain domain, List<GSNShape> shapes) {
        this.domain = domain;
        this.shapes = shapes;
    }

    @Override
    protected Command createCommand() {
        Set<EObject> elements = new LinkedHashSet<>();
        // Shapes without bounds sort as if they sat at the origin. The set keeps first-seen order
        // and drops repeats, so an element shown by two shapes is numbered once, at its topmost
        // place. A shape with no model element adds null, which matches no type and is skipped.
        shapes.stream().sorted(READING_ORDER).forEach(s -> elements.add(GsnUtil.getSemantic(s)));
        Map<String, Integer> counts = new HashMap<>();
        CompoundCommand cc = new CompoundCommand();
        for (EObject element : elements) {
            PREFIXES.forEach((type, prefix) -> {
                if (type.isInstance(element)) {
                    cc.append(SetCommand.create(domain, element, GSNPackage.Literals.ELEMENT__IDENTIFIER,
                        prefix + counts.merge(prefix, 1, Integer::sum)));
                }
            });
        }
        return cc;
    }
}
