package net.dalvavo.gsn.notation;

import net.dalvavo.notation.Diagram;

/**
 * A GSN diagram.
 */
public interface GSNDiagram extends Diagram, GSNDiagramElement {
}
