package net.dalvavo.gsn.ui.control.mode;

import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;

/**
 * Handle using tool to create Justification. When select the tool & click mouse on the diagram,
 * will create a new Justification on the diagram.
 */
public class CreateJustificationMode extends CreateArgumentAssetMode {


    public CreateJustificationMode() {
    }

    /**
     * Each release creates a new Justification; the shape setup and placement come from the base
     * mode.
     */
    @Override
    protected ArgumentAsset createAsset() {
        return GSNFactory.eINSTANCE.createJustification();
    }
}
