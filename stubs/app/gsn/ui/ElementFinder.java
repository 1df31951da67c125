// Stand-in of the host modelling platform.
package app.gsn.ui;

import com.google.common.collect.Iterables;
import java.util.function.Function;

/**
 * Type-based lookups.
 */
public final class ElementFinder {
    /**
     * Maps an object of that type to itself, anything else to null.
     */
    public static <T> Function<Object, T> ofType(Class<T> type) {
        return o -> type.isInstance(o) ? type.cast(o) : null;
    }

    /**
     * The tool itself or its nearest parent of that type, or null.
     */
    public static <T> T findAncestor(PaletteTool tool, Class<T> type) {
        for (PaletteTool t = tool; t != null; t = t.getParent()) {
            if (type.isInstance(t)) {
                return type.cast(t);
            }
        }
        return null;
    }

    public static <T> T findFirst(Iterable<?> objects, Class<T> type) {
        return Iterables.getFirst(Iterables.filter(objects, type), null);
    }
}
