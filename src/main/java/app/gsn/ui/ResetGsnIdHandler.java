/*
 * Offers a push menu item that resets GSN identifiers across a diagram. Evaluation looks for one
 * selected GSN diagram and, when it finds one, replaces the stored command with a reset command
 * over the diagram's GSN shapes. Execution schedules whichever command evaluation last stored.
 */
package app.gsn.ui;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import jakarta.inject.Inject;

import java.util.List;

import net.dalvavo.golf.widget.Widget;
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

@Handler
@MenuItem(
    label = "%contextMenu_ResetGSNId_label",
    type = MenuItem.Type.PUSH,
    order = -1)
@MenuCommand(
    id = "gsn.ResetGSNId", 
    category = "gsn.diagram")
public class ResetGsnIdHandler {
    @Inject private TransactionalEditingDomain editingDomain;
    private Command command = UnexecutableCommand.INSTANCE;
   
    @Execute
    public void execute() {
        new CommandJob(editingDomain, command).schedule();
    }
    
    @Evaluate
    public boolean isApplicable(Widget widget) {
        List<GSNDiagram> diagrams = Selections.select(widget, 
            1, 1, ElementFinder.ofType(GSNDiagram.class));
        // With no diagram selected, the item is disabled and the stored command is left as it was.
        if (!diagrams.isEmpty()) {
            command.dispose();
            command = createResetCommand(diagrams.get(0));
            return command.canExecute();
        }
        return false;
    }
    
    private Command createResetCommand(GSNDiagram diagram) {
        // Only GSN shapes are passed on; any other element returned for the diagram is filtered
        // out, and the result is copied into a new list.
        List<GSNShape> shapes = Lists.newArrayList(Iterables.filter(
                GsnUtil.getShapes(diagram), GSNShape.class));
        return new ResetGsnIdCommand(editingDomain, shapes);
    }
}
