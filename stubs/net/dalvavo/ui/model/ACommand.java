// Stand-in of the host modelling platform.
package net.dalvavo.ui.model;

import app.gsn.ui.ActionContext;
import com.google.common.reflect.TypeToken;
import core.AppContext;
import java.awt.event.ActionEvent;
import java.lang.annotation.Annotation;
import java.util.List;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import net.dalvavo.golf.widget.ViewPart;
import net.dalvavo.jomt.jview.DiagramView;
import net.dalvavo.jomt.jview.SelectionContext;
import net.dalvavo.jomt.jview.Selector;
import net.dalvavo.ui.menu.annotation.AboutToShow;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuItem;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.core.di.annotations.Execute;

/**
 * A menu command run by one handler instance through e4 injection. Each call sees the part (under each
 * of its types), the domain, an ActionEvent, the item's parameters (List), an ActionContext, the menu
 * item and the extra objects.
 */
public class ACommand {
    private final AContext context;
    private final String id;
    private final Class<?> type;
    private final Handler handler;
    private final MenuItem item;
    private final IEclipseContext handlerContext = EclipseContextFactory.create();
    private Object instance;

    ACommand(AContext context, String id, Class<?> type, Handler handler, MenuItem item) {
        this.context = context;
        this.id = id;
        this.type = type;
        this.handler = handler;
        this.item = item;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return context.getLabel(item == null ? id : item.label());
    }

    /**
     * The handler targets match the part, its diagram's editor context or every selected object; then @Evaluate.
     */
    public boolean isApplicable(ViewPart part) {
        boolean matched = handler.targets().length == 0;
        for (Class<?> target : handler.targets()) {
            List<Object> selection = part.getSelection();
            matched |= target.isInstance(part)
                    || part instanceof DiagramView view && target.isInstance(view.getContext(view.getDiagram()))
                    || !selection.isEmpty() && selection.stream().allMatch(target::isInstance);
        }
        return matched && (Boolean) invoke(Evaluate.class, part, true);
    }

    public boolean canExecute(ViewPart part) {
        return (Boolean) invoke(CanExecute.class, part, true);
    }

    /**
     * A menu item (a check box for CHECK items) updated by @AboutToShow.
     */
    public JMenuItem aboutToShow(ViewPart part) {
        JMenuItem menuItem = item != null && item.type() == MenuItem.Type.CHECK ? new JCheckBoxMenuItem(getLabel())
                : new JMenuItem(getLabel());
        invoke(AboutToShow.class, part, null, menuItem);
        return menuItem;
    }

    public void execute(ViewPart part, Object... extras) {
        invoke(Execute.class, part, null, extras);
    }

    private Object invoke(Class<? extends Annotation> annotation, ViewPart part, Object otherwise, Object... extras) {
        // The handler's context follows the current project, so its @Inject domain does too.
        put(handlerContext, AppContext.INSTANCE.getProject().getDomain());
        if (instance == null) {
            Class<?> made = handler.handlerClass() == void.class ? type : handler.handlerClass();
            instance = ContextInjectionFactory.make(made, handlerContext);
        }
        IEclipseContext eclipseContext = handlerContext.createChild();
        put(eclipseContext, new ActionEvent(part, ActionEvent.ACTION_PERFORMED, id));
        eclipseContext.set(List.class, List.of(item == null ? new String[0] : item.parameters()));
        put(eclipseContext, part instanceof Selector s ? new SelectionContext(s) : new ActionContext(part));
        put(eclipseContext, part);
        for (Object extra : extras) {
            put(eclipseContext, extra);
        }
        try {
            return ContextInjectionFactory.invoke(instance, annotation, eclipseContext, otherwise);
        } finally {
            eclipseContext.dispose();
        }
    }

    /**
     * Puts the object under each of its classes and interfaces.
     */
    private static void put(IEclipseContext eclipseContext, Object value) {
        for (Class<?> key : TypeToken.of(value.getClass()).getTypes().rawTypes()) {
            eclipseContext.set(key.getName(), value);
        }
    }
}
