package net.dalvavo.gsn.model;

import org.eclipse.emf.ecore.EObject;

import static net.dalvavo.gsn.model.GSNPackage.Literals.*;

/** Any GSN model element (the metamodel's Element). */
public interface GSNElement extends EObject {
    default String getIdentifier() { return (String) eGet(ELEMENT__IDENTIFIER); }
    default void setIdentifier(String v) { eSet(ELEMENT__IDENTIFIER, v); }
    default String getDescription() { return (String) eGet(ELEMENT__DESCRIPTION); }
    default void setDescription(String v) { eSet(ELEMENT__DESCRIPTION, v); }
    default String getNote() { return (String) eGet(ELEMENT__NOTE); }
    default void setNote(String v) { eSet(ELEMENT__NOTE, v); }
}
