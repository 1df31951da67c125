// Stand-in of the host modelling platform (headless).
package net.dalvavo.ui.control.mode;

import net.dalvavo.jomt.jcontrol.mode.DiagramMode;

/**
 * A plain mode of the diagram view.
 */
public class DiagramPopupMode extends DiagramMode {
}
