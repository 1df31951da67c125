package app.gsn.ui;

import java.awt.event.ActionEvent;
import java.util.List;

import net.dalvavo.golf.control.CommandAction;
import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Create menu item from the context menu
 */
@Handler(targets = {Module.class})
@MenuItem(path = "CreateDiagram.gsn_diagram", label = "%contextMenu_CreateGSNDiagram_label",
        iconURI = "platform:/plugin/net.dalvavo.gsn.notation.edit/icons/full/obj16/GSNDiagram.png",
        parameters = "net.dalvavo.gsn.ui.control.CreateGSNDiagramFromPrj")
@MenuCommand(id = "gsn.CreateGSNDiagram", category = "create.diagram.gsn")
public class CreateGsnDiagramHandler {
    /**
     * Decide if this menu item is displayed or not by context menu.
     *
     * @param part Contextually selected part.
     * @return true if this menu item is displayed on context menu.
     */
    @Evaluate
    public boolean isApplicable(ViewPart part) {
        // Only checks that some node is selected; the Module restriction comes from the Handler
        // targets.
        return SelectionHelper.selectedNode(part) != null;
    }

    @Execute
    public void runAction(ActionEvent event, List<String> commands) {
        // Only the first command is used, and an empty list does nothing.
        if (!commands.isEmpty()) {
            CommandAction action =
                    new CommandAction(commands.get(0));
            action.actionPerformed(event);
        }
    }
}
