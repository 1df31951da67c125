package net.dalvavo.gsn.notation;

import net.dalvavo.notation.GraphicalShape;

/**
 * A shape showing a GSN element.
 */
public interface GSNShape extends GraphicalShape, GSNDiagramElement {
}
