// Stand-in of the host modelling platform.
package app.gsn.ui;

import core.Views;
import java.util.List;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.widget.Widget;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.ecore.EObject;

/**
 * Shows the selected elements in the structure tree: a shape by its model element.
 */
public class StructureTreeHandler {
    @CanExecute
    public boolean canShow(Widget part) {
        return !elements(part).isEmpty();
    }

    @Execute
    public void show(Widget part) {
        Views.INSTANCE.getStructureTree().setSelection(elements(part));
    }

    private static List<EObject> elements(Widget part) {
        return Selections.selectAll(part, o -> o instanceof DiagramElement d && !d.getModelElements().isEmpty()
                ? d.getModelElements().get(0) : o instanceof EObject e ? e : null);
    }
}
