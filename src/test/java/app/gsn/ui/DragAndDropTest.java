/*
 * Tests dropping tree-dragged objects onto the GSN diagram canvas. Two goals and two supported-by
 * links, one of them hidden, are added to the root module before the diagram opens, and the
 * dragged list mixes both goals with the hidden link. The drop must do nothing while the editing
 * session runs exclusively. Otherwise it adds one shape per goal at the drop point and records the
 * hidden link as hidden in this diagram.
 */
package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.DiagramIds;
import core.HideRelationshipsCommand;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.util.List;

import net.dalvavo.dd.di.Shape;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.SupportedBy;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.jomt.jview.DnDContext;
import net.dalvavo.notation.NotationPackage;
import org.junit.jupiter.api.Test;

/**
 * Dropping assets dragged from the tree onto the GSN diagram.
 */
class DragAndDropTest extends GsnTestBase {
    /**
     * Builds a supported-by between two goals, sets its visible flag directly and adds it to the
     * root module's relationships.
     */
    SupportedBy link(Goal from, Goal to, boolean visible) {
        SupportedBy r = GSNFactory.eINSTANCE.createSupportedBy();
        r.setSource(from);
        r.setTarget(to);
        r.eSet(GSNPackage.Literals.RELATIONSHIP__VISIBLE, visible);
        root.getRelationships().add(r);
        return r;
    }

    @Test
    void dropsAssets() {
        Goal a = GSNFactory.eINSTANCE.createGoal();
        Goal b = GSNFactory.eINSTANCE.createGoal();
        root.getAssets().addAll(List.of(a, b));
        SupportedBy hidden = link(a, b, false);
        SupportedBy shown = link(b, a, true);
        DiagramView view = openDiagram();
        DropTarget target = view.getCanvasComponent().getDropTarget();
        // The hidden relationship is dragged along with the goals but gets no shape.
        DnDContext.setDraggedObjects(List.of(a, b, hidden));
        Runnable drop = () -> target.drop(new DropTargetDropEvent(target.getDropTargetContext(),
                new Point(200, 150), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY));
        // A drop made inside runExclusive adds nothing.
        project.editingSession.runExclusive(drop);
        assertTrue(GsnUtil.getShapes(view.getDiagram()).isEmpty());
        // The second drop, made outside the exclusive run, takes effect.
        drop.run();
        List<Shape> shapes = GsnUtil.getShapes(view.getDiagram()).stream().map(Shape.class::cast).toList();
        // Shapes follow the dragged order, a then b; both sit at x=200 and the first at y=150.
        assertEquals(List.of(a, b), shapes.stream().map(GsnUtil::getSemantic).toList());
        assertEquals(200, shapes.get(0).getBounds().getX());
        assertEquals(150, shapes.get(0).getBounds().getY());
        assertEquals(200, shapes.get(1).getBounds().getX());
        // Hidden relationships are looked up by the diagram's name: the hidden link is listed and
        // the visible one is not.
        var ids = HideRelationshipsCommand.hiddenIn(DiagramIds.forName(view.getName(), NotationPackage.Literals.DIAGRAM));
        assertTrue(ids.contains(hidden));
        assertFalse(ids.contains(shown));
    }
}
