/*
 * Supplies a goal asset to the shared create-element flow, which appends it to the selected
 * module's assets in an undoable command.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

@Handler(targets = {Module.class})
@MenuCommand(id = "gsn.CreateGoal", category = "create.model.gsn")
@MenuItem(
        path = "CreateModel.goal",
        label = "%contextMenu_CreateGoal_label",
        iconURI = "platform:/plugin/net.dalvavo.gsn.model.edit/icons/full/obj16/Goal.png")
public class CreateGoalHandler extends CreateElementHandler {
    // Called on each menu evaluation, so a new detached goal is created every time; the parent
    // argument is not used.
    @Override
    protected ArgumentAsset createAsset(Module parent) {
        return GSNFactory.eINSTANCE.createGoal();
    }

}
