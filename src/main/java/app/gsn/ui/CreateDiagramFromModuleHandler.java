package app.gsn.ui;

import com.google.common.collect.Iterables;

import jakarta.inject.Inject;

import java.util.List;

import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.gsn.model.ArgumentationElement;
import net.dalvavo.gsn.model.Module;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.gsn.notation.GSNShape;
import net.dalvavo.gsn.ui.control.CreateGSNDiagramFromPrjCommand;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;
import net.dalvavo.ui.menu.annotation.MenuItems;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Create menu item from the structure tree view.
 *
 */
@Handler
@MenuCommand(id = "gsn.CreateGSNDiagramFromModule", category = "diagram.gsn")
@MenuItems({@MenuItem(path = "CreateGSNDiagramFromModule", label = "%contextMenu_CreateDiagram_label",
                type = MenuItem.Type.MENU),
        @MenuItem(
                path = "CreateGSNDiagramFromModule.gsn_diagram",
                label = "%contextMenu_GSNDiagram_label",
                iconURI = "platform:/plugin/net.dalvavo.gsn.notation.edit/icons/full/obj16/GSNDiagram.png")})
public class CreateDiagramFromModuleHandler {

    @Inject
    private TransactionalEditingDomain editingDomain;

    /**
     * Decide if this menu item is displayed or not by structure tree.
     *
     * @param part
     *            Contextually selected part.
     * @return true if this menu item is displayed on structure tree.
     */
    @Evaluate
    public boolean isApplicable(ViewPart part) {
        // The selected shape is mapped to its ArgumentationElement; null fails the instanceof
        // check.
        ArgumentationElement element = findSelectedElement(part);
        if (!(element instanceof Module)) {
            // Module can have an argument diagram.
            return false;
        }
        // The menu stays hidden once any GSN diagram exists for the module.
        if (hasExistingDiagram((Module) element)) {
            // If argument diagram is already created, disable menu item
            return false;
        }
        return true;
    }

    private boolean hasExistingDiagram(Module element) {
        // Only GSNDiagram instances found under "net.dalvavo.StructureTree" for this element count.
        Iterable<GSNDiagram> diagrams = DiagramLookup.findDiagrams(
                this.editingDomain, "net.dalvavo.StructureTree", element,
                GSNDiagram.class);
        return !Iterables.isEmpty(diagrams);
    }

    private ArgumentationElement findSelectedElement(ViewPart part) {
        // Only shapes pass the filter, and each is then converted to its ArgumentationElement.
        List<ArgumentationElement> list = Selections.select(part, 1, 1,
                ElementFinder.ofType(GSNShape.class)
                        .andThen(GsnUtil.typeFilter(ArgumentationElement.class)));
        // Returns null when nothing matches, so callers must handle null.
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Creates a diagram for the selected module.
     *
     * @param part
     *            Contextually selected part.
     */
    @Execute
    public void createDiagramFromProject(ViewPart part) {
        // The selection is read again at execution time rather than cached from isApplicable.
        ArgumentationElement element = findSelectedElement(part);
        // A module is asserted at isApplicable to check
        // if the selected element is a Module instance.
        if (element instanceof Module) {
            CreateGSNDiagramFromPrjCommand command = new CreateGSNDiagramFromPrjCommand();
            command.setTarget(element);
            // This runs directly on the calling thread instead of being scheduled through a
            // CommandJob.
            command.execute();
        }
    }

}
