package net.dalvavo.gsn.model;

/**
 * A claim.
 */
public interface Goal extends UndevelopedElement {
}
