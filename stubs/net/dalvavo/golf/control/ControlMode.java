// Stand-in of the host modelling platform.
package net.dalvavo.golf.control;

import net.dalvavo.jomt.jview.DiagramView;

/**
 * A mode (input handler) of a diagram view.
 */
public interface ControlMode {
    default void install(DiagramView view) {
    }
}
