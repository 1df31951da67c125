// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jcontrol.mode;

/**
 * A plain mode of the diagram view.
 */
public class MoveFeatureMode extends DiagramMode {
}
