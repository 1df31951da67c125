/*
 * Tool mode that creates a Strategy: createAsset hands a new Strategy to the inherited placement
 * logic in CreateArgumentAssetMode.
 */
package net.dalvavo.gsn.ui.control.mode;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Strategy;

public class CreateStrategyMode extends CreateArgumentAssetMode {

    public CreateStrategyMode() {
    }

    protected Strategy createStrategy() {
        return GSNFactory.eINSTANCE.createStrategy();
    }

    @Override
    protected ArgumentAsset createAsset() {
        return createStrategy();
    }
}
