// Stand-in of the host modelling platform.
package common;

import core.AppContext;
import org.eclipse.emf.common.command.Command;

/**
 * Runs commands on the current project's command stack.
 */
public final class CommandUtil {
    public static void execute(Command command) {
        AppContext.INSTANCE.getProject().getDomain().getCommandStack().execute(command);
    }
}
