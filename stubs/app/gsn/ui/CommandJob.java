// Stand-in of the host modelling platform.
package app.gsn.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A job that runs a command on the domain's command stack.
 */
public class CommandJob {
    final List<Consumer<Boolean>> listeners = new ArrayList<>();
    private final EditingDomain domain;
    private final Command command;

    public CommandJob(EditingDomain domain, Command command) {
        this.domain = domain;
        this.command = command;
    }

    /**
     * Runs the command now and tells the listeners whether it could execute.
     */
    public void schedule() {
        boolean executable = command.canExecute();
        domain.getCommandStack().execute(command);
        listeners.forEach(listener -> listener.accept(executable));
    }
}
