/*
 * Offers a menu command that builds a module from a single selected goal shape. Evaluation creates
 * the command and keeps it in a field that execution later runs. When the goal's hierarchy has a
 * cycle, the item stays enabled even though the command cannot run, so that executing it explains
 * the problem in a message.
 */
package app.gsn.ui;

import jakarta.inject.Inject;

import java.util.List;

import net.dalvavo.golf.widget.Widget;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.jomt.jview.MessageDialogs;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

@Handler
@MenuCommand(id = "gsn.CreateModuleFromGoal", category = "only.goal")
@MenuItem(
    label = "%contextMenu_CreateModuleFromGoal_label",
    order = -1)
public class CreateModuleFromGoalHandler {
    @Inject private TransactionalEditingDomain editingDomain;
    private Command command = UnexecutableCommand.INSTANCE;
    
    @Evaluate
    public boolean isApplicable(Widget widget) {
        // Null unless the selection yields a shape whose semantic element is a goal.
        GSNShape selectedGoal = findGoalShape(widget);
        if (selectedGoal == null) return false;
        
        command.dispose();
        command = new CreateModuleFromGoalCommand(editingDomain, selectedGoal);
        boolean canExec = command.canExecute();
        if (((CreateModuleFromGoalCommand)command).hasCycleHierarchy()) return true;
        return canExec;
    }
    
    @Execute
    public void execute(Widget widget) {
        // Execution depends on isApplicable having run first, since that is where the command used
        // here is stored.
        if (command.canExecute()) {
            new CommandJob(editingDomain, command).schedule();
            return;
        }
        // Reached only when the command cannot run; a cycle is reported, and any other cause ends
        // silently.
        if (((CreateModuleFromGoalCommand)command).hasCycleHierarchy()) {
            MessageDialogs.showMessage("",  Messages.create_module_from_goal_cycle_hierarchy);
        } 
    }
    
    private GSNShape findGoalShape(Widget widget) {
        List<GSNShape> shapes = Selections.select(widget, 1, 1, 
            ElementFinder.ofType(GSNShape.class)
                .andThen(Functions.of(shape -> GsnUtil.hasSemantic(shape, Goal.class))));
        // The first matching shape, or null when no selected shape holds a goal.
        if (!shapes.isEmpty()) return shapes.get(0);
        return null;
    }
}
