package net.dalvavo.gsn.notation;

import net.dalvavo.notation.Shape;

/**
 * A label of a GSN shape or edge.
 */
public interface GSNLabel extends Shape, GSNDiagramElement {
}
