// Stand-in of the host modelling platform.
package net.dalvavo.golf.control;

import java.awt.event.ActionEvent;
import org.eclipse.emf.common.command.Command;

/**
 * An action event that carries the command a mode wants executed.
 */
public class CommandEvent extends ActionEvent {
    private final transient Command command;

    public CommandEvent(Object source, int id, String name, Command command, int modifiers) {
        super(source, id, name, modifiers);
        this.command = command;
    }

    public Command getCommand() {
        return command;
    }
}
