/*
 * Reads the claim point through reflective eGet, the objects being dynamic EObjects without
 * generated fields.
 */
package net.dalvavo.gsn.model;

/**
 * An element of the argument that relationships connect.
 */
public interface ArgumentAsset extends ArgumentationElement {
    default AssuranceClaimPoint getAssuranceClaimPoint() {
        return (AssuranceClaimPoint) eGet(GSNPackage.Literals.ARGUMENT_ASSET__ASSURANCE_CLAIM_POINT);
    }
}
