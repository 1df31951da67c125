package net.dalvavo.gsn.model;

/**
 * An assumption made by a claim.
 */
public interface Assumption extends PublicElement {
}
