package net.dalvavo.gsn.ui.control.mode;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.Solution;

/**
 * Handle using tool to create Solution. When select the tool & click mouse on
 * the diagram, will create a new Solution on the diagram.
 */
public class CreateSolutionMode extends CreateArgumentAssetMode {

    public CreateSolutionMode() {
    }

    /**
     * createSolution stays a separate hook; overriding it changes what createAsset hands to the
     * base mode.
     */
    protected Solution createSolution() {
        return GSNFactory.eINSTANCE.createSolution();
    }

    @Override
    protected ArgumentAsset createAsset() {
        return createSolution();
    }
}
