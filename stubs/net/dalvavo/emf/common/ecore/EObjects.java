// Stand-in of the host modelling platform.
package net.dalvavo.emf.common.ecore;

import org.eclipse.emf.ecore.EObject;

/**
 * EObject helpers.
 */
public final class EObjects {
    /**
     * The object itself or its nearest container of that type, or null.
     */
    public static <T> T getAncestor(Class<T> type, EObject object) {
        for (EObject o = object; o != null; o = o.eContainer()) {
            if (type.isInstance(o)) {
                return type.cast(o);
            }
        }
        return null;
    }
}
