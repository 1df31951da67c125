// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jcontrol.mode;

import net.dalvavo.jomt.jview.DiagramView;

/**
 * Brackets around hover updates of a canvas.
 */
public final class ModeUtil {
    private ModeUtil() {
    }

    public static void beginHover(DiagramView.Canvas canvas) {
        canvas.hoverDepth++;
    }

    public static void endHover(DiagramView.Canvas canvas) {
        canvas.hoverDepth = Math.max(0, canvas.hoverDepth - 1);
    }

    public static void endHoverAll(DiagramView.Canvas canvas) {
        canvas.hoverDepth = 0;
    }
}
