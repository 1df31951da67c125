// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jutil;

import javax.swing.SwingUtilities;

/**
 * Swing helpers.
 */
public final class SwingUtil {
    /**
     * Runs the task later on the event dispatch thread.
     */
    public static void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }
}
