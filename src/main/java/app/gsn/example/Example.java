/*
 * Sets up a project holding one GSN module, registers the adapter factories, tool provider and
 * project-view menus, then drives the plug-in the way a user would. It runs three project-view
 * commands on the root module, draws a goal with a simulated mouse release, and runs a diagram
 * command on the selected goal. Finally it prints the model tree, the diagram's shapes and the
 * property tabs of the selection. The static menus list is filled once in main and read by run, so
 * run can only be called after main has filled it.
 */
package app.gsn.example;

import app.gsn.ui.GsnAdapterFactory;
import app.gsn.ui.GsnProjectInfo;
import app.gsn.ui.GsnToolProvider;
import app.gsn.ui.GsnUtil;
import app.gsn.ui.GsnView;
import app.gsn.ui.NamedTab;
import app.gsn.ui.ProjectViewContextProvider;
import app.gsn.ui.TabBase;
import app.gsn.ui.ToolProvider;
import app.gsn.ui.ViewAdapterFactory;

import core.AppContext;
import core.Views;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.model.ProjectModel;
import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.gsn.model.GSNElement;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.ui.model.AContext;
import net.dalvavo.ui.model.ContextBuilder;

import org.eclipse.core.internal.runtime.AdapterManager;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.emf.ecore.EObject;

/**
 * The start: does the host platform's part (a workspace with one GSN project, the plug-in's
 * adapter factories, tool provider and menus registered), runs a few jobs through the plug-in and
 * prints the model tree and the diagram.
 */
public final class Example {
    /**
     * Filled once in main from the project view's context provider; run finds contexts in it by
     * id, so it is null until that assignment.
     */
    private static List<AContext> menus;

    public static void main(String[] args) {
        ProjectModel project = new ProjectModel(new GsnProjectInfo(), "Example");
        AppContext.INSTANCE.setProject(project);
        Module root = GSNFactory.eINSTANCE.createModule();
        root.setIdentifier("Root");
        // The root module goes into the first facet's elements; everything the commands later
        // create hangs below this module.
        project.getProject().getFacets().getFirst().getElements().add(root);
        // Adapters.adapt further down looks adapters up through this manager, so the factories are
        // registered before any view or selection is used.
        AdapterManager.getDefault().registerAdapters(new GsnAdapterFactory(), GSNDiagramElement.class);
        AdapterManager.getDefault().registerAdapters(new ViewAdapterFactory(), EObject.class);
        ToolProvider.register(new GsnToolProvider());
        menus = new ProjectViewContextProvider().getContexts(new ContextBuilder());

        ViewPart projectView = Views.INSTANCE.getProjectView();
        for (String command : List.of("gsn.CreateGoal", "gsn.CreateStrategy", "gsn.CreateGSNDiagram")) {
            // The root is selected again before every command, so each command is checked and run
            // against the module whatever the previous one left selected.
            projectView.select(root);
            run("ui.view.project", command, projectView);
        }

        DiagramView diagram = Views.INSTANCE.getDiagramView();
        // With the create-goal tool active, the single release at (100, 80) below is the only
        // event that reaches the view before the goal shape is read.
        diagram.activateTool("net.dalvavo.gsn.ui.control.mode.CreateGoal");
        leftButton(diagram, MouseEvent.MOUSE_RELEASED, 100);
        // The tool is cleared before the next mouse event, so the click at x 300 reaches the view
        // with no tool active.
        diagram.setActiveTool(null);
        // Relies on the diagram owning nothing before the release, so its first owned element is
        // the new goal's shape; the cast below assumes its semantic element is a GSNElement.
        DiagramElement goalShape = diagram.getDiagram().getOwnedElements().getFirst();
        ((GSNElement) GsnUtil.getSemantic(goalShape)).setIdentifier("G1");
        leftButton(diagram, MouseEvent.MOUSE_CLICKED, 300);
        // The goal shape is selected directly; this selection is what the next command and the
        // properties part read.
        diagram.select(goalShape);
        // If the command applies and runs, label later prints the goal as "Goal G1 (undeveloped)".
        run("ui.editor.diagram.gsn.GSNDiagramEditor", "gsn.ChangeUndeveloped", diagram);

        System.out.println("Model tree:");
        print(root, "  ");
        System.out.println("Diagram " + diagram.getName() + ":");
        for (DiagramElement element : GsnUtil.getShapes(diagram.getDiagram())) {
            EObject semantic = GsnUtil.getSemantic(element);
            // Only a Shape has bounds to print; for any other element the suffix is empty.
            Object bounds = element instanceof Shape shape ? " at " + shape.getBounds().getX() + ","
                    + shape.getBounds().getY() : "";
            System.out.println("  " + element.eClass().getName() + " of "
                    + (semantic == null ? "-" : label(semantic)) + bounds);
        }

        // the properties view's part: the selected shape's view, showing its element
        Object selected = diagram.getSelection().getFirst();
        // The view comes from one of the adapters registered at the start, for the first selected
        // element.
        GsnView view = Adapters.adapt(selected, GsnView.class);
        view.setInput(GsnUtil.getSemantic((DiagramElement) selected));
        System.out.println("Properties of " + label(GsnUtil.getSemantic((DiagramElement) selected)) + ":");
        for (TabBase tab : view.getTabs()) {
            // A NamedTab prints its own tab name; any other tab prints its component name.
            System.out.println("  " + (tab instanceof NamedTab named ? named.getTabName() : tab.getName()));
            List<String> cells = new ArrayList<>();
            // cells flattens the tab into label/value texts in order, e.g. ["Identifier", "G1",
            // "Undeveloped", "true"].
            cells(tab, cells);
            // Cells are read two at a time, so that example prints "Identifier: G1" and
            // "Undeveloped: true"; an odd cell left over at the end is dropped.
            for (int i = 0; i + 1 < cells.size(); i += 2) {
                System.out.println("    " + cells.get(i) + ": " + cells.get(i + 1));
            }
        }
    }

    /**
     * A left-button event at (x, 80) of the diagram view, sent to it.
     */
    private static void leftButton(DiagramView diagram, int id, int x) {
        // Source is the canvas, time 0, left button held, position (x, 80), click count 1, not a
        // popup trigger.
        diagram.dispatch(new MouseEvent(diagram.getCanvasComponent(), id, 0, InputEvent.BUTTON1_DOWN_MASK,
                x, 80, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * The texts of a property tab's labels and the values of its editors, in row order.
     */
    private static void cells(Component component, List<String> cells) {
        // JLabel, AbstractButton and JTextComponent are all Swing Containers, so they are tested
        // before the Container branch; otherwise their children would be walked instead of their
        // text or state being read.
        if (component instanceof JLabel label) {
            cells.add(label.getText());
        } else if (component instanceof AbstractButton button) {
            // A check box or toggle gives "true" or "false".
            cells.add(String.valueOf(button.isSelected()));
        } else if (component instanceof JTextComponent text) {
            cells.add(text.getText());
        } else if (component instanceof Container container) {
            // Any other container is walked depth-first; a leaf of another kind adds nothing.
            for (Component child : container.getComponents()) {
                cells(child, cells);
            }
        }
    }

    private static void run(String contextId, String commandId, ViewPart part) {
        // orElseThrow fails with NoSuchElementException when no menu context has that id.
        var command = menus.stream().filter(c -> c.getId().equals(contextId)).findFirst().orElseThrow()
                .getCommand(commandId);
        // A command that is not applicable or cannot execute is skipped silently, and no "Run"
        // line is printed.
        if (command.isApplicable(part) && command.canExecute(part)) {
            System.out.println("Run " + command.getLabel());
            command.execute(part);
        }
    }

    private static void print(EObject object, String indent) {
        System.out.println(indent + label(object));
        // Pre-order and depth-first: each level is indented two spaces more than its container.
        object.eContents().forEach(child -> print(child, indent + "  "));
    }

    /**
     * Builds e.g. "Goal G1 (undeveloped)": the class name, then the identifier when it is a
     * GSNElement with one, then the undeveloped mark for a goal.
     */
    private static String label(EObject object) {
        String text = object.eClass().getName();
        if (object instanceof GSNElement element && element.getIdentifier() != null) {
            text += " " + element.getIdentifier();
        }
        if (object instanceof Goal goal && goal.isUndeveloped()) {
            text += " (undeveloped)";
        }
        return text;
    }
}
