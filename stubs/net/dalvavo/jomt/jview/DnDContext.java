// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jview;

import java.util.Collection;
import java.util.List;

/**
 * The objects of the drag in progress.
 */
public final class DnDContext {
    private static Collection<?> dragged = List.of();

    public static Collection<?> getDraggedObjects() {
        return dragged;
    }

    public static void setDraggedObjects(Collection<?> objects) {
        dragged = objects;
    }
}
