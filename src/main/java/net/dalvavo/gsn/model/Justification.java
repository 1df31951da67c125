package net.dalvavo.gsn.model;

/**
 * The reason for a claim or strategy.
 */
public interface Justification extends PublicElement {
}
