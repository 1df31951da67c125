// Stand-in of the host modelling platform.
package net.dalvavo.golf.control;

import app.gsn.ui.SelectionHelper;
import core.Views;
import java.awt.event.ActionEvent;
import net.dalvavo.jomt.jcontrol.CreateDiagramFromPrjCommand;

/**
 * Runs the command class named by the id plus "Command" on the project view's selected node.
 */
public class CommandAction {
    private final String id;

    public CommandAction(String id) {
        this.id = id;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            CreateDiagramFromPrjCommand command = (CreateDiagramFromPrjCommand) Class.forName(id + "Command")
                    .getDeclaredConstructor().newInstance();
            command.setTarget(SelectionHelper.selectedNode(Views.INSTANCE.getProjectView()));
            command.execute();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(id, e);
        }
    }
}
