/*
 * Holds derived, read-only features as static functions. NAMESPACE walks an element's containment
 * chain upward and joins the identifiers of the modules it passes.
 */
package net.dalvavo.gsn.model.provider;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Objects;
import java.util.function.Function;

import net.dalvavo.gsn.model.Module;

import org.eclipse.emf.ecore.EObject;

/**
 * Derived, read-only features shown for GSN elements.
 */
public final class ProviderFeatures {
    /**
     * The element's module path: the identifiers of its enclosing modules joined by "::".
     */
    public static final Function<EObject, String> NAMESPACE = element -> {
        Deque<String> names = new ArrayDeque<>();
        // Starts at the container, so the element's own identifier is left out even when it is a
        // module; a null element gives an empty string.
        for (EObject o = element == null ? null : element.eContainer(); o != null; o = o.eContainer()) {
            if (o instanceof Module m) {
                // addFirst puts outer modules first: Root containing A containing the element
                // gives Root::A. A null identifier adds an empty segment.
                names.addFirst(Objects.toString(m.getIdentifier(), ""));
            }
        }
        return String.join("::", names);
    };

    private ProviderFeatures() {
    }
}
