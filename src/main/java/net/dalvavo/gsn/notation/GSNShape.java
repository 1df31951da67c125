package net.dalvavo.gsn.notation;

/** A shape showing a GSN element. */
public interface GSNShape extends net.dalvavo.notation.GraphicalShape, GSNDiagramElement {
}
