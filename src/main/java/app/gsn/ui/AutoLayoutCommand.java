/*
 * All move commands are built lazily in createCommand. It maps top-level shapes to their semantic
 * elements, sorts each relationship between two of them into links (SupportedBy) or contexts (any
 * other kind), builds trees depth-first from shapes nothing targets, then places the trees left to
 * right. build fills units, children, treeWidth and levelHeights, and place reads them, so every
 * build must finish before the first place. moveBy both queues a SetCommand in moves and records
 * the shape's offset in offsets, which the claim-point pass reads last. No field is ever cleared,
 * so one instance lays a diagram out once.
 */
package app.gsn.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.gsn.model.SupportedBy;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.gsn.notation.GSNShape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Lays the diagram's top-level shapes out as a top-down tree along SupportedBy: roots at the top,
 * each level below the one before, siblings side by side, InContextOf targets beside their source.
 * Every subtree has its own column range, so no two shapes overlap. Nested shapes move with theirs.
 */
public class AutoLayoutCommand extends CommandWrapper {
    /**
     * Used as margin, horizontal gap between shapes and trees, and vertical gap between levels.
     */
    private static final double GAP = GsnUtil.GAP;

    private final TransactionalEditingDomain domain;
    private final List<GSNShape> shapes;
    private final GSNDiagram diagram;
    /**
     * SupportedBy and InContextOf targets per source; per tree node its unit (itself and what
     * stands beside it) and its children.
     */
    private final Map<GSNShape, List<GSNShape>> links = new HashMap<>();
    private final Map<GSNShape, List<GSNShape>> contexts = new HashMap<>();
    private final Map<GSNShape, List<GSNShape>> units = new HashMap<>();
    private final Map<GSNShape, List<GSNShape>> children = new HashMap<>();
    /**
     * A node's column width: the larger of its unit row and its children's subtrees side by side.
     */
    private final Map<GSNShape, Double> treeWidth = new HashMap<>();
    /**
     * Tallest unit shape per depth, indexed by depth and grown on demand by build.
     */
    private final List<Double> levelHeights = new ArrayList<>();
    /**
     * Shapes already claimed as a node or as a context beside one; a shape is laid out at most
     * once.
     */
    private final Set<GSNShape> visited = new HashSet<>();
    /**
     * The SetCommands returned as the result; they are only queued, so bounds read during layout
     * are still the old ones.
     */
    private final CompoundCommand moves = new CompoundCommand();
    /**
     * The offset each shape is moved by.
     */
    private final Map<DiagramElement, double[]> offsets = new HashMap<>();

    public AutoLayoutCommand(TransactionalEditingDomain domain, List<GSNShape> shapes, GSNDiagram diagram) {
        this.domain = domain;
        this.shapes = shapes;
        this.diagram = diagram;
    }

    @Override
    protected Command createCommand() {
        // Only shapes owned directly by the diagram are laid out, in READING_ORDER, which fixes
        // the left-to-right order of roots and siblings.
        List<GSNShape> nodes = shapes.stream().filter(s -> s.eContainer() == diagram)
            .sorted(ResetGsnIdCommand.READING_ORDER).toList();
        Map<EObject, GSNShape> shapeOf = new HashMap<>();
        // When an element has several shapes, the first in reading order stands for it and the
        // others get no links.
        nodes.forEach(s -> shapeOf.putIfAbsent(GsnUtil.getSemantic(s), s));
        Set<GSNShape> targets = new HashSet<>();
        for (Relationship r : GsnUtil.contents(diagram, Relationship.class)) {
            GSNShape source = shapeOf.get(r.getSource());
            GSNShape target = shapeOf.get(r.getTarget());
            // Relationships whose ends are not both top-level shapes, and self-loops, are ignored.
            if (source != null && target != null && source != target) {
                (r instanceof SupportedBy ? links : contexts).computeIfAbsent(source, s -> new ArrayList<>()).add(target);
                targets.add(target);
            }
        }
        List<GSNShape> roots = new ArrayList<>();
        for (GSNShape node : nodes) {
            // First pass: roots are shapes no relationship targets; build returns false for a
            // shape already claimed deeper in an earlier tree.
            if (!targets.contains(node) && build(node, 0)) roots.add(node);
        }
        for (GSNShape node : nodes) {
            // Catches shapes reachable only through cycles: for A→B→A neither is untargeted, so
            // here A becomes a root and B its child, and B's link back to A is dropped because A
            // is already visited.
            if (build(node, 0)) roots.add(node);   // left over in SupportedBy cycles
        }
        // Trees stand side by side from x = GAP; e.g. with GAP 20 and widths 100 and 200, they
        // start at 20 and 140.
        double left = GAP;
        for (GSNShape root : roots) {
            place(root, left, 0);
            left += treeWidth.get(root) + GAP;
        }
        // a shape an edge owns (a claim point) moves by the mean of the moves of the edge's ends
        double[] none = {0, 0};
        // Ends that were never moved count as moved by (0, 0).
        for (DiagramElement e : GsnUtil.getShapes(diagram)) {
            if (e instanceof Edge edge) {
                double[] s = offsets.getOrDefault(edge.getSource(), none);
                double[] t = offsets.getOrDefault(edge.getTarget(), none);
                for (DiagramElement owned : edge.getOwnedElements()) {
                    if (owned instanceof Shape shape && shape.getBounds() != null) {
                        // E.g. source moved by (10, 0) and target by (30, 20): the claim point
                        // moves by (20, 10).
                        moveBy(shape, (s[0] + t[0]) / 2, (s[1] + t[1]) / 2);
                    }
                }
            }
        }
        // With no top-level shapes the command cannot execute; otherwise the queued moves are the
        // result.
        return nodes.isEmpty() ? UnexecutableCommand.INSTANCE : moves;
    }

    /**
     * Makes the node a tree node at the depth unless it is placed already, and measures it.
     */
    private boolean build(GSNShape node, int depth) {
        // A second visit returns false, so the caller does not attach the shape again.
        if (!visited.add(node)) return false;
        List<GSNShape> unit = new ArrayList<>(List.of(node));
        List<GSNShape> below = new ArrayList<>();
        // Contexts are claimed before the children are built, so a shape that is both a context of
        // this node and a SupportedBy target further down stays beside this node.
        for (GSNShape s : contexts.getOrDefault(node, List.of())) {
            if (visited.add(s)) unit.add(s);
        }
        for (GSNShape s : links.getOrDefault(node, List.of())) {
            // Only children not yet claimed elsewhere become this node's subtrees.
            if (build(s, depth + 1)) below.add(s);
        }
        units.put(node, unit);
        children.put(node, below);
        while (levelHeights.size() <= depth) levelHeights.add(0.0);
        // Only unit shapes set this level's height; children count toward the next level.
        for (GSNShape s : unit) levelHeights.set(depth, Math.max(levelHeights.get(depth), size(s).getHeight()));
        // E.g. with GAP 20: unit widths 100 and 50 give 170, and child subtrees 120 and 80 give
        // 220, so treeWidth is 220.
        treeWidth.put(node, Math.max(width(unit, false), width(below, true)));
        return true;
    }

    /**
     * Places the node's unit centred over its column range and its subtrees side by side below.
     */
    private void place(GSNShape node, double left, int depth) {
        double y = GAP;
        // E.g. with GAP 20 and level heights 60 and 40, depth 2 sits at y 20 + 60 + 20 + 40 + 20 =
        // 160.
        for (int i = 0; i < depth; i++) y += levelHeights.get(i) + GAP;
        // The unit row is centred in the node's column range: left plus half the width left over.
        double x = left + (treeWidth.get(node) - width(units.get(node), false)) / 2;
        for (GSNShape s : units.get(node)) {
            // The offset is target minus the current bounds; moves are only queued, so the current
            // bounds are still the original ones.
            moveBy(s, x - size(s).getX(), y - size(s).getY());
            x += size(s).getWidth() + GAP;
        }
        // The children row is centred the same way; with no children the loop does nothing.
        double childLeft = left + (treeWidth.get(node) - width(children.get(node), true)) / 2;
        for (GSNShape child : children.get(node)) {
            place(child, childLeft, depth + 1);
            childLeft += treeWidth.get(child) + GAP;
        }
    }

    /**
     * Width of the shapes, or of their subtrees, side by side.
     */
    private double width(List<GSNShape> row, boolean subtrees) {
        // Each width plus GAP, minus one trailing GAP; an empty row gives -GAP, which the max in
        // build never picks over a unit.
        return row.stream().mapToDouble(s -> (subtrees ? treeWidth.get(s) : size(s).getWidth()) + GAP).sum() - GAP;
    }

    private static Bounds size(Shape shape) {
        return GsnUtil.bounds(shape);
    }

    /**
     * Moves the shape and every shape nested in it by the offset.
     */
    private void moveBy(Shape shape, double dx, double dy) {
        List<Shape> all = new ArrayList<>(List.of(shape));
        // Takes nested shapes at any depth, skipping those without bounds.
        shape.eAllContents().forEachRemaining(o -> {
            if (o instanceof Shape nested && nested.getBounds() != null) all.add(nested);
        });
        for (Shape s : all) {
            Bounds b = size(s);
            // A shape moved twice keeps only its latest offset but gets two queued SetCommands.
            offsets.put(s, new double[] {dx, dy});
            // Each new Bounds keeps the size and shifts the current origin.
            moves.append(SetCommand.create(domain, s, DIPackage.Literals.SHAPE__BOUNDS, DCFactory.eINSTANCE
                .createBounds(b.getX() + dx, b.getY() + dy, b.getWidth(), b.getHeight())));
        }
    }
}
