package net.dalvavo.gsn.model;

/**
 * Evidence for a goal.
 */
public interface Solution extends PublicElement {
}
