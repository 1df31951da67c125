// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.dalvavo.jomt.jview.CreationMode;
import net.dalvavo.jomt.jview.MoveHandler;
import net.dalvavo.jomt.jview.ResizeHandler;

/**
 * Gives the contexts of a diagram view their tools and handlers, for the handler types it lists.
 */
public class ToolProvider {
    private static final List<ToolProvider> PROVIDERS = new CopyOnWriteArrayList<>();

    protected final List<Class<?>> handlerTypes = new ArrayList<>();
    protected final StyleOptions.ConnectorStyle connectorStyle = new StyleOptions.ConnectorStyle();
    protected final BorderOptions.BorderStyle borderStyle = new BorderOptions.BorderStyle();

    public static void register(ToolProvider provider) {
        PROVIDERS.add(provider);
    }

    /**
     * The first handler of that type a registered provider gives the context, or null.
     */
    public static <T> T handlerFor(Mode context, Class<T> type) {
        for (ToolProvider provider : PROVIDERS) {
            T handler = provider.getHandler(context, type);
            if (handler != null) {
                return handler;
            }
        }
        return null;
    }

    public <T> T getHandler(Mode context, Class<T> type) {
        if (!handlerTypes.contains(type)) {
            return null;
        }
        Object handler = type == CreationMode.class ? createTool(context)
                : type == MoveHandler.class ? createDragTool(context)
                : type == ResizeHandler.class ? createResizeTool(context)
                : type == StyleOptions.ConnectorStyle.class ? createConnectorStyle(context)
                : type == BorderOptions.BorderStyle.class ? createBorderStyle(context) : null;
        return type.cast(handler);
    }

    protected CreationMode createTool(Mode context) {
        return null;
    }

    protected MoveHandler createDragTool(Mode context) {
        return null;
    }

    protected ResizeHandler createResizeTool(Mode context) {
        return null;
    }

    protected StyleOptions.ConnectorStyle createConnectorStyle(Mode context) {
        return null;
    }

    protected BorderOptions.BorderStyle createBorderStyle(Mode context) {
        return null;
    }
}
