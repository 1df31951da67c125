package net.dalvavo.gsn.model;

/**
 * An inferential or evidential link.
 */
public interface SupportedBy extends Relationship {
}
