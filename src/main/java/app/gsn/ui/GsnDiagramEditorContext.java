/*
 * Configures the GSN diagram editor. The annotation registers the context menu handlers for the
 * editor, and the class supplies the interaction modes, the toolbar and line-shape keys, and a
 * per-element editing context. A preview receives only the inherited modes, while a full editor
 * adds move, popup, zoom, resize, feature-move, relation, drag-and-drop and icon-button modes.
 * createContext maps each shown element to an editor class according to its semantic GSN element.
 */
package app.gsn.ui;

import java.util.List;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.control.ControlMode;
import net.dalvavo.gsn.model.Assumption;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.model.Comment;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.Justification;
import net.dalvavo.gsn.model.Solution;
import net.dalvavo.gsn.model.Strategy;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.gsn.ui.control.mode.GSNDiagramDnDMode;
import net.dalvavo.jomt.jcontrol.mode.DiagramZoomMode;
import net.dalvavo.jomt.jcontrol.mode.MoveFeatureMode;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.ui.control.mode.DiagramPopupMode;
import net.dalvavo.ui.control.mode.IconButtonMode;
import net.dalvavo.ui.control.mode.MoveMode;
import net.dalvavo.ui.control.mode.RelationMode;
import net.dalvavo.ui.control.mode.ResizeMode;
import net.dalvavo.ui.menu.annotation.Context;
import net.dalvavo.ui.view.annotation.Editor;

@Editor(editorClass = DiagramView.class)
@Context(
    id = "ui.editor.diagram.gsn.GSNDiagramEditor", 
    baseName = "net.dalvavo.gsn.ui.Context",
    classes = {
        CreateDiagramFromModuleHandler.class,
        DeployModuleHandler.class,
        ResetGsnIdHandler.class,
        AutoLayoutHandler.class,
        CreateModuleFromGoalHandler.class,
        ChangeUndevelopedHandler.class,
        ChangeUninstantiatedHandler.class,
        ApplyAcpToRelationshipsHandler.class,
        DeleteFromDiagramHandler.class,
        ArrangeDepthHandler.class,
        ShowInStructureTreeHandler.class,
        SetFontHandler.class,
        SetLineShapeHandler.class,
        CopyHandler.class,
        PasteHandler.class
    })
public class GsnDiagramEditorContext extends AbstractDiagramEditorContext {

    @Override
    protected List<ControlMode> createModes(DiagramView diagramEditor, boolean preview) {
        List<ControlMode> modes = super.createModes(diagramEditor, preview);
        // A preview keeps only the inherited modes; the eight editing modes below are added for a
        // full editor only.
        if (!preview) {
            modes.add(new MoveMode());
            modes.add(new DiagramPopupMode());
            modes.add(new DiagramZoomMode());
            modes.add(new ResizeMode());
            modes.add(new MoveFeatureMode());
            modes.add(new RelationMode());
            modes.add(new GSNDiagramDnDMode());
            modes.add(new IconButtonMode());
        }
        return modes;
    }
    
    // The same toolbar id for every diagram; the argument is not consulted.
    protected String getToolbarId(Diagram diagram) {
        return "diagramview.modetoolbar.gsn.gsndgm_modetoolbar";
    }
    
    // A constant key, independent of the diagram passed in.
    protected String getLineShapeKey(Diagram diagram) {
        return "gsn.gsn_diagram.line_shape.selected";
    }

    /**
     * The editor context of a shown element, by the element of its shape; edges, labels and other
     * elements get a plain context. The view sets itself on the context.
     */
    @Override
    public Mode createContext(DiagramElement element) {
        // Only GSN shapes have their semantic element looked up; for any other element semantic
        // stays null, so only the diagram test or the fallback can match it.
        Object semantic = element instanceof GSNShape ? GsnUtil.getSemantic(element) : null;
        if (element instanceof GSNDiagram) {
            return new DiagramEditor(null, element);
        } else if (semantic instanceof net.dalvavo.gsn.model.Module) {
            return new ModuleEditor(null, element);
        } else if (semantic instanceof Goal) {
            return new ContextEditor(null, element);
        } else if (semantic instanceof Strategy) {
            return new StrategyEditor(null, element);
        } else if (semantic instanceof Comment) {
            return new NoteEditor(null, element);
        } else if (semantic instanceof Solution || semantic instanceof net.dalvavo.gsn.model.Context
                || semantic instanceof Assumption || semantic instanceof Justification) {
            return new ElementEditor(null, element);
        } else if (semantic instanceof AssuranceClaimPoint) {
            // Example: a shape whose semantic element is an assurance claim point gets a
            // ClaimEditor, while one holding a goal gets a ContextEditor.
            return new ClaimEditor(null, element);
        }
        // Reached for edges, labels, other non-GSN shapes, and GSN shapes whose semantic element
        // matches no branch above.
        return new DiagramElementContext(null, element);
    }
}
