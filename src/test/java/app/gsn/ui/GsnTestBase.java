/*
 * Shared fixture for the GSN UI tests. A static block registers the adapter factories and the tool
 * provider once per class load. Before each test, a fresh project with one root module named Root
 * is built and its menu contexts collected. Helpers drive the editor the way a user would:
 * commands are looked up by context and id and run only when applicable and executable, and
 * palette tools are used by dispatching synthetic mouse events to a diagram view, which
 * openDiagram must provide first.
 */
package app.gsn.ui;

import core.AppContext;
import core.Views;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.model.ProjectModel;
import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.jomt.jutil.Environment;
import net.dalvavo.jomt.jutil.FeatureSwitch;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.jomt.jview.DnDContext;
import net.dalvavo.jomt.jview.MessageDialogs;
import net.dalvavo.ui.model.ACommand;
import net.dalvavo.ui.model.AContext;
import net.dalvavo.ui.model.ContextBuilder;

import org.eclipse.core.internal.runtime.AdapterManager;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.jupiter.api.BeforeEach;

/**
 * The host's part for the tests, as the example does it: a workspace with one GSN project and its
 * root module, the plug-in's adapter factories, tool provider and menus registered.
 */
abstract class GsnTestBase {
    static final String PROJECT_VIEW = "ui.view.project";
    static final String EDITOR = "ui.editor.diagram.gsn.GSNDiagramEditor";
    /**
     * Prefix of palette tool ids; tool names such as CreateGoal are appended to it.
     */
    static final String TOOLS = "net.dalvavo.gsn.ui.control.mode.";

    static {
        // Done in a static block, so it happens once, not per test: GSN diagram elements get the
        // GSN adapters and every EObject gets the view adapters.
        AdapterManager.getDefault().registerAdapters(new GsnAdapterFactory(), GSNDiagramElement.class);
        AdapterManager.getDefault().registerAdapters(new ViewAdapterFactory(), EObject.class);
        ToolProvider.register(new GsnToolProvider());
    }

    ProjectModel project;
    TransactionalEditingDomain domain;
    Module root;
    List<AContext> menus;

    @BeforeEach
    void openWorkspace() {
        // Resets global state so views, dialogs, dragged objects and switches do not carry over
        // between tests.
        Views.INSTANCE.reset();
        MessageDialogs.reset();
        DnDContext.setDraggedObjects(List.of());
        FeatureSwitch.setEnabled(false);
        Environment.setDevelopmentMode(false);
        project = new ProjectModel(new GsnProjectInfo(), "Test");
        AppContext.INSTANCE.setProject(project);
        domain = project.getDomain();
        root = GSNFactory.eINSTANCE.createModule();
        root.setIdentifier("Root");
        // The root is added to the first facet's elements so the project view can select it.
        project.getProject().getFacets().getFirst().getElements().add(root);
        // Menus are rebuilt per test, after the project has been set.
        menus = new ProjectViewContextProvider().getContexts(new ContextBuilder());
    }

    ACommand command(String contextId, String commandId) {
        // orElseThrow throws NoSuchElementException when no context has the id.
        return menus.stream().filter(c -> c.getId().equals(contextId)).findFirst().orElseThrow()
                .getCommand(commandId);
    }

    /**
     * Runs the menu command when it is shown and enabled for the part; tells whether it ran.
     */
    boolean run(String contextId, String commandId, ViewPart part, Object... extras) {
        ACommand command = command(contextId, commandId);
        // Both checks must pass; a command that is shown but disabled counts as not run.
        if (command.isApplicable(part) && command.canExecute(part)) {
            command.execute(part, extras);
            return true;
        }
        return false;
    }

    /**
     * Creates the root module's GSN diagram from the project view's menu; the view opened for it.
     */
    DiagramView openDiagram() {
        // The command acts on the project view's selection, so the root is selected first.
        Views.INSTANCE.getProjectView().select(root);
        run(PROJECT_VIEW, "gsn.CreateGSNDiagram", Views.INSTANCE.getProjectView());
        return Views.INSTANCE.getDiagramView();
    }

    static MouseEvent mouse(DiagramView view, int id, double x, double y, int button) {
        // Only BUTTON1 gets the left mask; any other button gets the right-button mask.
        int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
        // Coordinates are truncated to int; the click count is 1 and the event is never a popup
        // trigger.
        return new MouseEvent(view.getCanvasComponent(), id, System.currentTimeMillis(), mask, (int) x, (int) y,
                1, false, button);
    }

    /**
     * Releases the left button at (x, y) with the palette tool; the shape it added, or null.
     */
    static DiagramElement place(DiagramView view, String tool, double x, double y) {
        // Snapshot of the existing shapes, so the new one can be found by difference.
        Set<EObject> before = new HashSet<>(GsnUtil.getShapes(view.getDiagram()));
        view.activateTool(TOOLS + tool);
        // Moves and then releases at the same point; no press is sent.
        view.dispatch(mouse(view, MouseEvent.MOUSE_MOVED, x, y, MouseEvent.BUTTON1));
        view.dispatch(mouse(view, MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1));
        // Clears the tool so later events are not handled by it.
        view.setActiveTool(null);
        // The first new element that is a DI Shape, or null when the tool added none; new edges
        // are filtered out.
        return GsnUtil.getShapes(view.getDiagram()).stream()
                .filter(e -> !before.contains(e) && e instanceof Shape).findFirst().orElse(null);
    }

    /**
     * Draws with the palette tool from inside one shape's top-left corner to another's.
     */
    static void connect(DiagramView view, String tool, DiagramElement from, DiagramElement to) {
        view.activateTool(TOOLS + tool);
        int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED};
        for (int i = 0; i < 3; i++) {
            // Press at the source, then drag and release at the target, each 5 pixels inside the
            // shape's top-left corner.
            Bounds b = ((Shape) (i == 0 ? from : to)).getBounds();
            view.dispatch(mouse(view, ids[i], b.getX() + 5, b.getY() + 5, MouseEvent.BUTTON1));
        }
        view.setActiveTool(null);
    }

    /**
     * The module's GSN diagrams.
     */
    @SuppressWarnings("unchecked")
    static List<EObject> diagrams(Module module) {
        // The diagrams feature is read reflectively and cast to a list without a check.
        return (List<EObject>) module.eGet(GSNPackage.Literals.MODULE__DIAGRAMS);
    }

    static double[] centre(DiagramElement shape) {
        Bounds b = ((Shape) shape).getBounds();
        // Example: bounds at (100,100) with size 120 by 60 give the centre (160,130).
        return new double[] {b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2};
    }
}
