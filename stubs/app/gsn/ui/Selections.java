// Stand-in of the host modelling platform.
package app.gsn.ui;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import net.dalvavo.golf.widget.Widget;

/**
 * Reads a widget's selection.
 */
public final class Selections {
    /**
     * The selection mapped through the function, nulls dropped; empty unless min to max are left.
     */
    public static <R> List<R> select(Widget widget, int min, int max, Function<Object, ? extends R> function) {
        List<R> result = widget.getSelection().stream().<R>map(function).filter(Objects::nonNull).toList();
        return result.size() >= min && result.size() <= max ? result : List.of();
    }

    public static <R> List<R> selectAll(Widget widget, Function<Object, ? extends R> function) {
        return select(widget, 0, Integer.MAX_VALUE, function);
    }
}
