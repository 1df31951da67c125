/*
 * Supplies a new strategy for the create-strategy command on modules, listed in the create-model
 * menu with its icon.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

@Handler(targets = Module.class)
@MenuCommand(id = "gsn.CreateStrategy", category = "create.model.gsn")
@MenuItem(
    path = "CreateModel.strategy", 
    label = "%contextMenu_CreateStrategy_label",
    iconURI = "platform:/plugin/net.dalvavo.gsn.model.edit/icons/full/obj16/Strategy.png")
public class CreateStrategyCommand extends CreateElementHandler {
    @Override
    protected ArgumentAsset createAsset(Module parent) {
        return GSNFactory.eINSTANCE.createStrategy();
    }
}
