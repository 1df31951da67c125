package app.gsn.ui;

import jakarta.inject.Inject;

import java.util.Collections;

import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.jomt.jview.SelectionContext;
import net.dalvavo.jomt.jview.Selector;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This is an abstract class of the handler which handles context menu for
 * creating an argumentation element. This class manages the command.
 */
public abstract class CreateElementHandler {
    @Inject
    protected TransactionalEditingDomain editingDomain;
    /**
     * Placeholder so dispose() and execute have a non-null command before the first evaluation.
     */
    private Command currentCommand = UnexecutableCommand.INSTANCE;

    /**
     * Returns if the menu item is enabled or not.
     *
     * @param part
     *            Contextually selected part.
     * @return true if this menu item is displayed on context menu.
     */
    @Evaluate
    public boolean isApplicable(ViewPart part) {
        Module parent = findModule(part);
        this.currentCommand.dispose();
        if (parent != null) {
            // createAsset runs on every evaluation, so each evaluation builds a new asset and
            // command.
            this.currentCommand = createChildCommand(parent, createAsset(parent));
            return this.currentCommand.canExecute();
        }
        return false;
    }

    @Execute
    public void runAction(ActionContext context) {
        Command command = this.currentCommand;
        CommandJob job = new CommandJob(this.editingDomain, command);
        // The completion hook is attached before the job is scheduled.
        JobRunner.whenFinished(job, true).thenRun(() -> {
            // Selection happens only for a SelectionContext, whose target is cast to Selector.
            if (context instanceof SelectionContext) {
                // context contains Selector
                for (Object result : command.getResult()) {
                    // Select
                    ((Selector) context.getTarget()).select(result);
                    // Only the first result of the command is selected.
                    break;
                }
            }
        });
        job.schedule();
    }

    protected Module findModule(ViewPart part) {
        return ModuleLookup.findModule(part);
    }

    /**
     * Creates a command to add an asset inside a module.
     */
    protected Command createChildCommand(Module parent, ArgumentAsset asset) {
        // A null asset gives an unexecutable command, so isApplicable returns false.
        if (asset == null) {
            return UnexecutableCommand.INSTANCE;
        }

        CompoundCommand command = new CompoundCommand();
        // The asset is added to the parent's MODULE__ASSETS feature, and the parent is passed as
        // the affected collection.
        command.append(CreateChildCommand.create(editingDomain, parent,
                new CommandParameter(parent,
                        GSNPackage.Literals.MODULE__ASSETS, asset),
                Collections.singleton(parent)));
        // With one appended command, unwrap() returns that command instead of the compound.
        return command.unwrap();
    }

    /**
     * Creates a new argumentation asset.
     */
    protected abstract ArgumentAsset createAsset(Module parent);
}
