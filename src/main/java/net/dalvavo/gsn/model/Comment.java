package net.dalvavo.gsn.model;

/** A note attached to the argument. */
public interface Comment extends GSNElement {
    default String getContent() { return (String) eGet(GSNPackage.Literals.COMMENT__CONTENT); }
    default void setContent(String v) { eSet(GSNPackage.Literals.COMMENT__CONTENT, v); }
}
