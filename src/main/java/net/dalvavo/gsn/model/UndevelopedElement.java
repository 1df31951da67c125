/*
 * Reads the undeveloped flag reflectively through eGet and unboxes it to a primitive boolean.
 */
package net.dalvavo.gsn.model;

/**
 * An asset that may be left undeveloped.
 */
public interface UndevelopedElement extends PublicElement {
    default boolean isUndeveloped() {
        return (Boolean) eGet(GSNPackage.Literals.UNDEVELOPED_ELEMENT__UNDEVELOPED);
    }
}
