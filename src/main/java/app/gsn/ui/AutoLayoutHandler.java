package app.gsn.ui;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import jakarta.inject.Inject;

import java.util.List;

import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Auto layout menu item of the diagram context menu.
 */
@Handler
@MenuCommand(id = "gsn.AutoLayout", category = "gsn.diagram")
@MenuItem(label = "%contextMenu_AutoLayout_label", type = MenuItem.Type.PUSH, order = -1)
public class AutoLayoutHandler {

    @Inject
    private TransactionalEditingDomain editingDomain;
    /**
     * Starts as an unexecutable placeholder, so dispose() and execute() always have a non-null
     * command before the first evaluation.
     */
    private Command currentCommand = UnexecutableCommand.INSTANCE;

    /**
     * Run action when the menu is clicked.
     */
    @Execute
    public void execute() {
        // Schedules the command built by the most recent isApplicable call; nothing is rebuilt
        // here.
        new CommandJob(this.editingDomain, this.currentCommand).schedule();
    }

    /**
     * Decide if this menu item is displayed or not by context menu.
     *
     * @param part
     *            Contextually selected part.
     * @return true if this menu item is displayed on context menu.
     */
    @Evaluate
    public boolean isApplicable(ViewPart part) {
        List<GSNDiagram> list = Selections.select(part, 1, 1,
                ElementFinder.ofType(GSNDiagram.class));
        // With no matching diagram, the previous command is neither disposed nor replaced.
        if (!list.isEmpty()) {
            // To dispose previous command instead of garbage collecting.
            this.currentCommand.dispose();
            this.currentCommand = createLayoutCommand(list.get(0));
            // The item is applicable only if the freshly built layout command can execute.
            return this.currentCommand.canExecute();
        }
        return false;
    }

    private Command createLayoutCommand(GSNDiagram representedElement) {
        Iterable<?> shapes = GsnUtil.getShapes(representedElement);
        // Only GSNShape entries are laid out; other objects returned for the diagram are dropped.
        List<GSNShape> targets = Lists
                .newArrayList(Iterables.filter(shapes, GSNShape.class));
        return new AutoLayoutCommand(this.editingDomain, targets,
                representedElement);
    }
}
