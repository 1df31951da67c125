package net.dalvavo.gsn.model;

/**
 * A contextual link.
 */
public interface InContextOf extends Relationship {
}
