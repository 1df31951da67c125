// Stand-in of the host modelling platform.
package app.gsn.ui;

import com.google.common.collect.Iterables;
import java.util.function.Function;
import net.dalvavo.golf.widget.ViewPart;

/**
 * Selection helpers of the project view.
 */
public final class SelectionHelper {
    /**
     * The one selected node, or null.
     */
    public static Object selectedNode(ViewPart part) {
        return Iterables.getFirst(Selections.select(part, 1, 1, Function.identity()), null);
    }
}
