// Stand-in of the host modelling platform.
package app.gsn.ui;

import jakarta.inject.Inject;
import java.awt.Font;
import java.util.List;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.widget.Widget;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Sets the given font on the selected notation shapes that the rule allows.
 */
public abstract class AbstractFontHandler {
    @Inject
    private TransactionalEditingDomain editingDomain;

    protected abstract boolean isFontSettable(DiagramElement element);

    /**
     * A shape that has a font.
     */
    protected boolean isFontSettableShape(GraphicalShape shape) {
        return shape.eClass().getEAllStructuralFeatures().contains(NotationPackage.Literals.SHAPE__FONT);
    }

    @CanExecute
    public boolean canSetFont(Widget part) {
        return !settable(part).isEmpty();
    }

    @Execute
    public void setFont(Widget part, Font font) {
        CompoundCommand command = new CompoundCommand();
        for (DiagramElement element : settable(part)) {
            if (element instanceof Shape shape) {
                command.append(SetCommand.create(editingDomain, shape, NotationPackage.Literals.SHAPE__FONT, font));
            }
        }
        new CommandJob(editingDomain, command).schedule();
    }

    private List<DiagramElement> settable(Widget part) {
        return Selections.selectAll(part, ElementFinder.ofType(DiagramElement.class).andThen(Functions.of(this::isFontSettable)));
    }
}
