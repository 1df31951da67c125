// Stand-in of the host modelling platform.
package net.dalvavo.golf.control;

/**
 * Marker of handler kinds a tool provider answers.
 */
public interface ControlHandler {
}
