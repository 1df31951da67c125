/*
 * Gives every GSN object typed get and set access to its identifier through reflective calls on
 * the Element class's identifier feature.
 */
package net.dalvavo.gsn.model;

import org.eclipse.emf.ecore.EObject;

import static net.dalvavo.gsn.model.GSNPackage.Literals.ELEMENT__IDENTIFIER;

/**
 * Any GSN model element (the metamodel's Element).
 */
public interface GSNElement extends EObject {
    default String getIdentifier() {
        return (String) eGet(ELEMENT__IDENTIFIER);
    }

    default void setIdentifier(String v) {
        eSet(ELEMENT__IDENTIFIER, v);
    }
}
