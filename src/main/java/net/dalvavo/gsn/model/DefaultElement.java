package net.dalvavo.gsn.model;

/**
 * An asset of no particular type.
 */
public interface DefaultElement extends ArgumentAsset {
}
