/*
 * Exposes the claim point's relationships as the live reflective list; because the feature has an
 * opposite, edits here also update each relationship.
 */
package net.dalvavo.gsn.model;

import org.eclipse.emf.common.util.EList;

/**
 * A claim point; its relationships are the opposite of Relationship.assuranceClaimPoint.
 */
public interface AssuranceClaimPoint extends ArgumentAsset {
    @SuppressWarnings("unchecked")
    default EList<Relationship> getRelationships() {
        return (EList<Relationship>) eGet(GSNPackage.Literals.ASSURANCE_CLAIM_POINT__RELATIONSHIPS);
    }
}
