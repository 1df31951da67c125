package net.dalvavo.gsn.model;

/**
 * A note attached to the argument.
 */
public interface Comment extends GSNElement {
}
