// Stand-in of the host modelling platform.
package core;

import java.util.Collection;
import java.util.List;

/**
 * Model collection helpers.
 */
public final class ModelUtil {
    /**
     * The objects of that type, in order.
     */
    public static <T> List<T> filterByType(Collection<?> objects, Class<T> type) {
        return objects.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
