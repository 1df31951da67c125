/*
 * Tool mode that creates a Goal: it supplies a new Goal as the asset, and the inherited mode
 * places its shape on release.
 */
package net.dalvavo.gsn.ui.control.mode;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Goal;

public class CreateGoalMode extends CreateArgumentAssetMode {

    public CreateGoalMode() {
    }

    protected Goal createGoal() {
        return GSNFactory.eINSTANCE.createGoal();
    }

    @Override
    protected ArgumentAsset createAsset() {
        return createGoal();
    }
}
