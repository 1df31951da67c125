/*
 * createCommand first runs check, which sets state. When a check fails, the module is missing or
 * it is not held by a module, the command is unexecutable. Otherwise one CompoundCommand moves
 * assets, relationships, diagrams and comments to the parent module, removes InContextOf links
 * touching the module, lifts nested shapes out, finds or creates a shape per asset, lays them out
 * in a grid, adds missing edges, and removes the module shape's edges, the shape and the module.
 * hasContextConfirm and hasNoteAnchorConfirm only read the model, so a caller can ask them before
 * execution. module is resolved once in the constructor.
 */
package app.gsn.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.emf.common.ecore.EObjects;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.InContextOf;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.model.Relationship;
import net.dalvavo.gsn.model.SupportedBy;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.gsn.notation.GSNEdge;
import net.dalvavo.gsn.notation.GSNLabel;
import net.dalvavo.gsn.notation.GSNNotationFactory;
import net.dalvavo.gsn.notation.GSNShape;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Moves a module's assets, relationships, diagrams and notes into the module that holds it and
 * puts shapes for them where the module shape was (top goal in its place, the rest in rows
 * below). The module, its shape, its InContextOf links and the note anchors on its shape go.
 */
public class DeployModuleCommand extends CommandWrapper {
    /**
     * Why the module cannot be deployed; NONE before the check and when it can.
     */
    public enum State { NONE, NOT_DEPLOYABLE, ANCESTOR, EXISTS_IN_OTHER_DIAGRAM, HAS_RELATIONSHIPS, NO_TOP_GOAL }

    /**
     * Assets after the top goal are placed four to a row.
     */
    private static final int ROW = 4;

    private final TransactionalEditingDomain domain;
    private final GSNShape moduleShape;
    private final Module module;
    /**
     * Only check changes it; when the module is null check never runs and it stays NONE.
     */
    private State state = State.NONE;

    public DeployModuleCommand(TransactionalEditingDomain domain, GSNShape moduleShape) {
        this.domain = domain;
        this.moduleShape = moduleShape;
        this.module = GsnUtil.findSemantic(moduleShape, Module.class);
    }

    public State getState() {
        return state;
    }

    public boolean hasContextConfirm() {
        // True when some InContextOf has the module as an end; those links are removed rather than
        // moved.
        return !contextLinks().isEmpty();
    }

    public boolean hasNoteAnchorConfirm() {
        // Edges at the module shape with no Relationship semantic, such as note anchors, are
        // removed with it.
        return edgesAt(moduleShape).stream().anyMatch(e -> !GsnUtil.hasSemantic(e, Relationship.class));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Command createCommand() {
        Goal top = module == null ? null : check();
        // When all checks pass but the module sits directly outside any module, the command is
        // unexecutable while state is still NONE.
        if (top == null || !(module.eContainer() instanceof Module parent)) {
            return UnexecutableCommand.INSTANCE;
        }
        CompoundCommand cc = new CompoundCommand();
        List<InContextOf> links = contextLinks();
        // Copies, so that moving the objects does not change the lists being iterated.
        List<ArgumentAsset> assets = new ArrayList<>(module.getAssets());
        List<Relationship> rels = new ArrayList<>(module.getRelationships());
        // InContextOf links touching the module are removed, not moved.
        rels.removeAll(links);
        GsnUtil.move(domain, cc, parent, GSNPackage.Literals.MODULE__ASSETS, assets);
        GsnUtil.move(domain, cc, parent, GSNPackage.Literals.MODULE__RELATIONSHIPS, rels);
        links.forEach(link -> cc.append(GsnUtil.remove(domain, link)));
        // the module's own diagrams and notes move too
        for (EReference kept : List.of(GSNPackage.Literals.MODULE__DIAGRAMS, GSNPackage.Literals.MODULE__COMMENTS)) {
            // Both features hold lists of model objects, so the unchecked cast holds here.
            GsnUtil.move(domain, cc, parent, kept, new ArrayList<>((List<EObject>) module.eGet(kept)));
        }

        // shapes nested in the module shape move out to its owner and are reused
        Diagram diagram = EObjects.getAncestor(Diagram.class, moduleShape);
        DiagramElement owner = moduleShape.getOwningElement();
        List<DiagramElement> nested = new ArrayList<>(moduleShape.getOwnedElements());
        // Labels are left inside the module shape and go with it.
        nested.removeIf(e -> e instanceof GSNLabel);
        GsnUtil.move(domain, cc, owner, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS, nested);
        Map<EObject, DiagramElement> shapeOf = new HashMap<>();
        for (DiagramElement e : GsnUtil.getShapes(diagram)) {
            // For each element, the first shape either outside the module shape or among the
            // lifted direct children is used; shapes deeper inside the module shape are ignored.
            if (e instanceof Shape && (!EcoreUtil.isAncestor(moduleShape, e) || nested.contains(e))) {
                shapeOf.putIfAbsent(GsnUtil.getSemantic(e), e);
            }
        }

        // the top goal where the module shape was, the other assets in rows below it
        assets.remove(top);
        // The top goal goes first so it takes index 0, the module shape's own position.
        assets.addFirst(top);
        List<Shape> placed = new ArrayList<>();
        for (ArgumentAsset asset : assets) {
            DiagramElement shape = shapeOf.get(asset);
            // Any asset whose shape is not a lifted child, including one with no shape, gets a new
            // shape, and shapeOf then points to it.
            if (!nested.contains(shape)) {
                shape = GsnUtil.newShape(asset, null);
                cc.append(AddCommand.create(domain, owner, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS, shape));
                shapeOf.put(asset, shape);
            }
            placed.add((Shape) shape);
        }
        Bounds at = GsnUtil.bounds(moduleShape);
        // Cells are sized by the widest and tallest shape plus GAP; placed always holds the top
        // goal, so the max is present.
        double cellW = placed.stream().mapToDouble(s -> GsnUtil.bounds(s).getWidth() + GsnUtil.GAP).max()
            .getAsDouble();
        double cellH = placed.stream().mapToDouble(s -> GsnUtil.bounds(s).getHeight() + GsnUtil.GAP).max()
            .getAsDouble();
        for (int i = 0; i < placed.size(); i++) {
            Bounds b = GsnUtil.bounds(placed.get(i));
            // Index 0 is row 0, column 0; then e.g. i = 1 gives row 1, column 0, i = 4 row 1,
            // column 3, and i = 5 row 2, column 0.
            int row = (i + ROW - 1) / ROW;
            int column = i == 0 ? 0 : (i - 1) % ROW;
            // Each shape keeps its size and is placed relative to the module shape's origin.
            cc.append(SetCommand.create(domain, placed.get(i), DIPackage.Literals.SHAPE__BOUNDS, DCFactory.eINSTANCE
                .createBounds(at.getX() + column * cellW, at.getY() + row * cellH, b.getWidth(), b.getHeight())));
        }

        // edges for the moved relationships whose ends are both shown
        for (Relationship rel : rels) {
            DiagramElement source = shapeOf.get(rel.getSource());
            DiagramElement target = shapeOf.get(rel.getTarget());
            // An edge is added only when both ends have shapes, the relationship is visible and
            // the diagram does not already show it.
            if (source != null && target != null && rel.isVisible() && !GsnUtil.shows(diagram, rel)) {
                GSNEdge edge = GSNNotationFactory.eINSTANCE.createGSNEdge();
                GsnUtil.setSemantic(edge, rel);
                edge.setSource(source);
                edge.setTarget(target);
                cc.append(AddCommand.create(domain, diagram, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENTS, edge));
            }
        }
        // Edges at the module shape go first, then the shape, and the module last, after its
        // contents have been moved out.
        edgesAt(moduleShape).forEach(edge -> cc.append(GsnUtil.remove(domain, edge)));
        cc.append(GsnUtil.remove(domain, moduleShape));
        cc.append(GsnUtil.remove(domain, module));
        return cc;
    }

    /**
     * Sets the state from the checks in their order; returns the top goal when all pass.
     */
    private Goal check() {
        // The checks run in a fixed order and the first failing one sets state; when a top goal is
        // found, state is left unchanged.
        GSNDiagram diagram = EObjects.getAncestor(GSNDiagram.class, moduleShape);
        List<SupportedBy> supports = GsnUtil.contents(module, SupportedBy.class);
        if (module.getAssets().isEmpty()) {
            state = State.NOT_DEPLOYABLE;
        } else if (EcoreUtil.isAncestor(module, diagram)) {
            state = State.ANCESTOR;
        } else if (GsnUtil.contents(module, GSNDiagram.class).stream()
                .anyMatch(d -> d != diagram && GsnUtil.shows(d, module))) {
            state = State.EXISTS_IN_OTHER_DIAGRAM;
        } else if (supports.stream().anyMatch(r -> r.getSource() == module || r.getTarget() == module)) {
            state = State.HAS_RELATIONSHIPS;
        } else {
            for (ArgumentAsset asset : module.getAssets()) {
                // The top goal is the first goal, in asset order, that no SupportedBy from a
                // sibling asset targets; e.g. with assets [S1, G1, G2] and S1 supported-by to G2,
                // G1 is returned.
                if (asset instanceof Goal goal && supports.stream().noneMatch(
                        r -> r.getTarget() == goal && module.getAssets().contains(r.getSource()))) {
                    return goal;
                }
            }
            state = State.NO_TOP_GOAL;
        }
        return null;
    }

    private List<InContextOf> contextLinks() {
        // InContextOf links under the module that have the module as source or target.
        return GsnUtil.contents(module, InContextOf.class).stream()
            .filter(r -> r.getSource() == module || r.getTarget() == module).toList();
    }

    /**
     * Edges of the shape's diagram that start or end at the shape.
     */
    private static List<Edge> edgesAt(DiagramElement shape) {
        // Scans every element of the shape's diagram, not only the shape's own owner.
        return GsnUtil.getShapes(EObjects.getAncestor(Diagram.class, shape)).stream()
            .filter(e -> e instanceof Edge edge && (edge.getSource() == shape || edge.getTarget() == shape))
            .map(Edge.class::cast).toList();
    }
}
