// Stand-in of the host modelling platform.
package common;

import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;

/**
 * Mouse button tests.
 */
public final class MouseUtil {
    public static boolean isLeftButton(MouseEvent e) {
        return SwingUtilities.isLeftMouseButton(e);
    }

    public static boolean isRightButton(MouseEvent e) {
        return SwingUtilities.isRightMouseButton(e);
    }
}
