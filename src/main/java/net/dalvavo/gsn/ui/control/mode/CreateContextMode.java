package net.dalvavo.gsn.ui.control.mode;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.Context;
import net.dalvavo.gsn.model.GSNFactory;

 /**
  * Handle using tool to create Context. When select the tool & click mouse on the diagram,
  * will create a new Context on the diagram.
  */
public class CreateContextMode extends CreateArgumentAssetMode {

    public CreateContextMode() {
    }

    protected Context createContext() {
        return GSNFactory.eINSTANCE.createContext();
    }

    /**
     * createContext stays a separate hook; overriding it changes what createAsset hands to the
     * base mode.
     */
    @Override
    protected ArgumentAsset createAsset() {
        return createContext();
    }
}
