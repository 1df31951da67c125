/*
 * Toggles the undeveloped flag on the selected goals and strategies through a check-box menu item.
 * Each evaluation collects the selection, records whether all of it is already undeveloped, and
 * rebuilds one command that sets every item to the opposite value. The check mark and the
 * scheduled execution both read that stored state, so evaluation has to run before the menu is
 * shown or executed.
 */
package app.gsn.ui;

import jakarta.inject.Inject;

import java.util.List;

import javax.swing.JMenuItem;

import net.dalvavo.golf.widget.Widget;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNPackage;
import net.dalvavo.gsn.model.Goal;
import net.dalvavo.gsn.model.Strategy;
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
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

@Handler
@MenuItem(
    label = "%contextMenu_ChangeUndeveloped_label",
    type = MenuItem.Type.CHECK,
    order = -1)
@MenuCommand(
    id = "gsn.ChangeUndeveloped", 
    category = "only.goal")
public class ChangeUndevelopedHandler {
    @Inject private TransactionalEditingDomain editingDomain;
    private Command command = UnexecutableCommand.INSTANCE;
    /**
     * True when every selected goal or strategy is undeveloped, and also for an empty selection,
     * since allMatch over no items is true.
     */
    private boolean allUndeveloped;
    
    @Execute
    public void execute() {
        new CommandJob(editingDomain, command).schedule();        
    }
    
    @Evaluate
    public boolean isApplicable(Widget widget) {
        List<ArgumentAsset> assets = Selections.selectAll(widget, 
            ElementFinder.ofType(GSNShape.class)
                .andThen(Functions.of(
                    GsnUtil.typeFilter(Goal.class), GsnUtil.typeFilter(Strategy.class))));
        
        allUndeveloped = assets.stream().allMatch(asset -> isUndeveloped(asset));
        
        // The previous command is disposed before it is replaced, because only the newest one is
        // ever scheduled.
        command.dispose();
        // Example: three goals with two undeveloped give allUndeveloped false, so the command sets
        // all three to true; if all three were undeveloped it would set them to false.
        command = buildUndevelopedCommand(assets, !allUndeveloped);
        return command.canExecute();
    }
    
    @AboutToShow
    public void updateMenuItem(JMenuItem menuItem) {
        menuItem.setSelected(allUndeveloped);
    }
    
    private boolean isUndeveloped(ArgumentAsset asset) {
        if (asset instanceof Goal) return ((Goal)asset).isUndeveloped();
        if (asset instanceof Strategy) return ((Strategy)asset).isUndeveloped();
        return false;
    }

    private Command buildUndevelopedCommand(List<ArgumentAsset> assets, Boolean value) {
        CompoundCommand compound = new CompoundCommand();
        for (ArgumentAsset asset : assets) {
            if (asset instanceof Goal) {
                compound.append(SetCommand.create(editingDomain, asset, GSNPackage.Literals.GOAL__UNDEVELOPED, value));
            } else if (asset instanceof Strategy) {
                compound.append(SetCommand.create(editingDomain, asset, GSNPackage.Literals.STRATEGY__UNDEVELOPED, value));
            }
        }
        // unwrap hands back the single set command itself when only one asset is selected; an
        // empty compound cannot execute, which disables the item.
        return compound.unwrap();
    }
}
