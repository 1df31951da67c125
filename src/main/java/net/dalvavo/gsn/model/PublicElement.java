package net.dalvavo.gsn.model;

/**
 * An asset with the uninstantiated and public flags.
 */
public interface PublicElement extends ArgumentAsset {
}
