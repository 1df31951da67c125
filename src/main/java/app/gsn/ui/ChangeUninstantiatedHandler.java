/*
 * Toggles the uninstantiated flag on the selected argument assets through a check-box menu item.
 * The flag is reached by its feature name, so any asset class that declares it can be handled.
 * Evaluation gathers the assets, records whether all are already uninstantiated, and rebuilds one
 * command that sets them all to the opposite value. The check mark and the scheduled execution
 * both read that stored state.
 */
package app.gsn.ui;

import jakarta.inject.Inject;

import java.util.List;

import javax.swing.JMenuItem;

import net.dalvavo.golf.widget.Widget;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.ui.menu.annotation.AboutToShow;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

@Handler
@MenuItem(
    label = "%contextMenu_ChangeUninstantiated_label",
    type = MenuItem.Type.CHECK,
    order = -1)
@MenuCommand(
    id = "gsn.ChangeUninstantiated", 
    category = "only.goal")
public class ChangeUninstantiatedHandler {
    @Inject private TransactionalEditingDomain editingDomain;
    private Command command = UnexecutableCommand.INSTANCE;
    private boolean allUninstantiated;
    
    @Execute
    public void execute() {
        new CommandJob(editingDomain, command).schedule();        
    }
    
    @Evaluate
    public boolean isApplicable(Widget widget) {
        List<ArgumentAsset> assets = Selections.selectAll(widget, 
            ElementFinder.ofType(GSNShape.class)
                .andThen(GsnUtil.typeFilter(ArgumentAsset.class))
                .andThen((ArgumentAsset asset) -> 
                    findUninstantiatedFeature(asset) != null ? asset : null));
        
        allUninstantiated = assets.stream().allMatch(asset -> {
            EStructuralFeature feature = findUninstantiatedFeature(asset);
            // An asset counts only if its class has the feature and its value is true; an empty
            // list still gives true.
            return feature != null && (Boolean)asset.eGet(feature);
        });
        
        command.dispose();
        // Example: two assets, one flagged true and one false, give allUninstantiated false, so
        // both are set to true.
        command = buildUninstantiatedCommand(assets, !allUninstantiated);
        return command.canExecute();
    }
    
    @AboutToShow
    public void updateMenuItem(JMenuItem menuItem) {
        menuItem.setSelected(allUninstantiated);
    }
    
    /**
     * Looks up the feature named isUninstantiated on the asset's class; returns null when the
     * asset, its class or the feature is absent.
     */
    private EStructuralFeature findUninstantiatedFeature(ArgumentAsset asset) {
        if (asset != null) {
            EClass eClass = asset.eClass();
            if (eClass != null) return eClass.getEStructuralFeature(
                    "isUninstantiated");
        }
        return null;
    }

    private Command buildUninstantiatedCommand(List<ArgumentAsset> assets, boolean value) {
        CompoundCommand compound = new CompoundCommand();
        for (ArgumentAsset asset : assets) {
            EStructuralFeature feature = findUninstantiatedFeature(asset);
            // An asset without the feature contributes an unexecutable command, which makes the
            // whole compound unexecutable and so disables the menu item.
            compound.append(feature != null
                    ? SetCommand.create(editingDomain, asset, feature, value)
                    : UnexecutableCommand.INSTANCE);
        }
        return compound.unwrap();
    }
}
