package net.dalvavo.gsn.notation;

/** Marker of the GSN diagram elements. */
public interface GSNDiagramElement extends net.dalvavo.dd.di.DiagramElement {
}
