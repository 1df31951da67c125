package net.dalvavo.gsn.notation;

/** A label of a GSN shape or edge. */
public interface GSNLabel extends net.dalvavo.notation.Shape, GSNDiagramElement {
}
