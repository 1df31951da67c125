package net.dalvavo.gsn.notation;

import net.dalvavo.dd.di.DiagramElement;

/**
 * Marker of the GSN diagram elements.
 */
public interface GSNDiagramElement extends DiagramElement {
}
