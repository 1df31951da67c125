package net.dalvavo.gsn.ui.control.mode;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;

/**
 * Handle using tool to create Module. When select the tool & click mouse on the
 * diagram, will create a new Module on the diagram.
 */
public class CreateModuleMode extends CreateArgumentAssetMode {

    public CreateModuleMode() {
    }

    /**
     * Modules made here can later act as parents for assets dropped onto them.
     */
    @Override
    protected ArgumentAsset createAsset() {
        return GSNFactory.eINSTANCE.createModule();
    }
}
