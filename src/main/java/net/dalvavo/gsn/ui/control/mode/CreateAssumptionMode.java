/*
 * Tool mode whose inherited placement logic creates a shape for a new Assumption asset.
 */
package net.dalvavo.gsn.ui.control.mode;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;

public class CreateAssumptionMode extends CreateArgumentAssetMode {

    public CreateAssumptionMode() {
    }

    @Override
    protected ArgumentAsset createAsset() {
        return GSNFactory.eINSTANCE.createAssumption();
    }
}
