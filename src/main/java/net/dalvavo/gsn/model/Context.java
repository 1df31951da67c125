package net.dalvavo.gsn.model;

/**
 * The context of a claim.
 */
public interface Context extends PublicElement {
}
