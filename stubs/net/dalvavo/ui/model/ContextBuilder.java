// Stand-in of the host modelling platform.
package net.dalvavo.ui.model;

import java.util.ArrayList;
import java.util.List;
import net.dalvavo.ui.menu.annotation.Context;
import net.dalvavo.ui.menu.annotation.Handler;
import net.dalvavo.ui.menu.annotation.MenuCommand;
import net.dalvavo.ui.menu.annotation.MenuItem;
import net.dalvavo.ui.menu.annotation.MenuItems;

/**
 * Builds menu contexts from @Context classes and their @Handler classes.
 */
public class ContextBuilder {
    public List<AContext> build(Class<?>[] classes) {
        List<AContext> contexts = new ArrayList<>();
        for (Class<?> type : classes) {
            Context context = type.getAnnotation(Context.class);
            if (context == null) {
                continue;
            }
            AContext result = new AContext(context.id(), context.baseName());
            for (Class<?> handlerType : context.classes()) {
                Handler handler = handlerType.getAnnotation(Handler.class);
                if (handler == null) {
                    continue;
                }
                List<String> ids = new ArrayList<>(List.of(handler.commands()));
                MenuCommand command = handlerType.getAnnotation(MenuCommand.class);
                if (command != null) {
                    ids.add(0, command.id());
                }
                for (String id : ids) {
                    result.getCommands().add(new ACommand(result, id, handlerType, handler, menuItem(handlerType)));
                }
            }
            contexts.add(result);
        }
        return contexts;
    }

    /**
     * The item that runs the handler: the first that is no sub-menu.
     */
    private static MenuItem menuItem(Class<?> type) {
        MenuItems items = type.getAnnotation(MenuItems.class);
        if (items == null) {
            return type.getAnnotation(MenuItem.class);
        }
        for (MenuItem item : items.value()) {
            if (item.type() != MenuItem.Type.MENU) {
                return item;
            }
        }
        return items.value()[0];
    }
}
