package net.dalvavo.gsn.model;

/**
 * An element of an argument.
 */
public interface ArgumentationElement extends GSNElement {
}
