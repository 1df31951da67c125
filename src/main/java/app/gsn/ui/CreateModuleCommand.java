/*
 * Supplies a new module for the create-module command on modules, listed in the create-model menu
 * with its icon.
 */
package app.gsn.ui;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

@Handler(targets = Module.class)
@MenuCommand(id = "gsn.CreateModule", category = "create.module.gsn")
@MenuItem(
    path = "CreateModel.module", 
    label = "%contextMenu_CreateModule_label",
    iconURI = "platform:/plugin/net.dalvavo.gsn.model.edit/icons/full/obj16/Module.png")
public class CreateModuleCommand extends CreateElementHandler {
    @Override
    protected ArgumentAsset createAsset(Module parent) {
        return GSNFactory.eINSTANCE.createModule();
    }
}
