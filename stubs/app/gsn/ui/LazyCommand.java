// Stand-in of the host modelling platform.
package app.gsn.ui;

import java.util.Collection;
import java.util.List;
import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;

/**
 * A command made only when it executes; until then it can execute.
 */
public abstract class LazyCommand extends AbstractCommand {
    private Command command;

    protected abstract Command createCommand();

    @Override
    protected boolean prepare() {
        return true;
    }

    @Override
    public void execute() {
        command = createCommand();
        if (command.canExecute()) {
            command.execute();
        } else {
            command = IdentityCommand.INSTANCE;
        }
    }

    @Override
    public void undo() {
        command.undo();
    }

    @Override
    public void redo() {
        command.redo();
    }

    @Override
    public Collection<?> getResult() {
        return command == null ? List.of() : command.getResult();
    }

    @Override
    public Collection<?> getAffectedObjects() {
        return command == null ? List.of() : command.getAffectedObjects();
    }

    @Override
    public void dispose() {
        if (command != null) {
            command.dispose();
        }
    }
}
