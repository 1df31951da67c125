// Stand-in of the host modelling platform.
package net.dalvavo.ui.model;

import java.util.List;

/**
 * Contributes menu contexts.
 */
public interface ContextProvider {
    List<AContext> getContexts(ContextBuilder builder);
}
