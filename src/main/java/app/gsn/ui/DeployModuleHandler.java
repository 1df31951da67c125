/*
 * Runs the deploy-module command on a single selected module shape. Evaluation builds the command
 * whenever such a shape is selected. The executable check keeps the item enabled when the command
 * can run, and also when it fails for any reason other than not being deployable. Execution then
 * either confirms and schedules the deployment, or tells the user why it cannot proceed.
 */
package app.gsn.ui;

import jakarta.inject.Inject;

import java.util.List;

import net.dalvavo.golf.widget.Widget;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.jomt.jview.MessageDialogs;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

@Handler
@MenuCommand(id = "gsn.DeployModule", category = "diagram.gsn")
@MenuItem(
    label = "%contextMenu_DeployModule_label")
public class DeployModuleHandler {
    @Inject private TransactionalEditingDomain editingDomain;
    private Command command = UnexecutableCommand.INSTANCE;
    
    @Evaluate
    public boolean isApplicable(Widget widget) {
        GSNShape moduleShape = findModuleShape(widget);
        if (moduleShape == null) return false;
        
        command.dispose();
        command = new DeployModuleCommand(editingDomain, moduleShape);
        // Always true once a module shape is found; whether the item can actually run is left to
        // isExecutable.
        return true;
    }

    @CanExecute
    public boolean isExecutable(Widget widget) {
        if (command.canExecute()) return true;
        // Example: a command in state NO_TOP_GOAL cannot execute but stays enabled, so execute
        // shows its message; only NOT_DEPLOYABLE disables the item.
        return !(command instanceof DeployModuleCommand && 
            ((DeployModuleCommand)command).getState() == DeployModuleCommand.State.NOT_DEPLOYABLE);
    }
    
    private GSNShape findModuleShape(Widget widget) {
        List<GSNShape> shapes = Selections.select(widget, 1, 1, 
            ElementFinder.ofType(GSNShape.class)
                .andThen(Functions.of(shape -> GsnUtil.hasSemantic(shape, Module.class))));
        // The first matching shape, or null when no selected shape has a module as its semantic
        // element.
        if (!shapes.isEmpty()) return shapes.get(0);
        return null;
    }
    
    @Execute
    public void execute(Widget widget) {
        DeployModuleCommand deployModuleCommand = ((DeployModuleCommand)this.command);
        if (deployModuleCommand.canExecute()) {
            // Each confirmation is asked only when the command reports that it is needed; any
            // answer other than 0 cancels the deployment before it is scheduled.
            if (deployModuleCommand.hasContextConfirm()) {
                if (MessageDialogs.showConfirm("",  Messages.deploy_module_confirm_delete_in_context_of) != 0) {
                    return;
                }
            }
            if (deployModuleCommand.hasNoteAnchorConfirm()) {
                if (MessageDialogs.showConfirm("",  Messages.deploy_module_confirm_delete_note_anchor) != 0) {
                    return;
                }
            }
            new CommandJob(editingDomain, this.command).schedule();
            return;
        }
        
        // The command could not run, so its state picks the message; NONE, and any state without a
        // branch below, ends without a dialog.
        DeployModuleCommand.State state = deployModuleCommand.getState();
        if (state == DeployModuleCommand.State.NONE) return;
        if (state == DeployModuleCommand.State.NO_TOP_GOAL) {
            MessageDialogs.showMessage("",  Messages.deploy_module_has_no_top_goal);
        } else if (state == DeployModuleCommand.State.HAS_RELATIONSHIPS) {
            MessageDialogs.showMessage("",  Messages.deploy_module_has_relationships);
        } else if (state == DeployModuleCommand.State.ANCESTOR) {
            MessageDialogs.showMessage("",  Messages.deploy_module_ancestor);
        } else if (state == DeployModuleCommand.State.EXISTS_IN_OTHER_DIAGRAM) {
            MessageDialogs.showMessage("",  Messages.deploy_module_exists_in_other_diagram);
        }
    }
}
