package net.dalvavo.gsn.model;

/**
 * An inference from a goal to its sub-goals.
 */
public interface Strategy extends UndevelopedElement {
}
