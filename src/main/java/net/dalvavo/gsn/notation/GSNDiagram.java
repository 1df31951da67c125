package net.dalvavo.gsn.notation;

/** A GSN diagram. */
public interface GSNDiagram extends net.dalvavo.notation.Diagram, GSNDiagramElement {
}
