/*
 * Typed accessors for a relationship's source, target, assurance claim point and visibility flag,
 * each reading or writing its EMF feature reflectively through eGet or eSet with the package
 * literals. Source and target have setters so a link can be wired before it is added to a module's
 * relationships; the claim point and visibility are read-only here.
 */
package net.dalvavo.gsn.model;

import static net.dalvavo.gsn.model.GSNPackage.Literals.RELATIONSHIP__ASSURANCE_CLAIM_POINT;
import static net.dalvavo.gsn.model.GSNPackage.Literals.RELATIONSHIP__SOURCE;
import static net.dalvavo.gsn.model.GSNPackage.Literals.RELATIONSHIP__TARGET;
import static net.dalvavo.gsn.model.GSNPackage.Literals.RELATIONSHIP__VISIBLE;

/**
 * A link from a source asset to a target asset.
 */
public interface Relationship extends ArgumentationElement {
    default ArgumentAsset getSource() {
        return (ArgumentAsset) eGet(RELATIONSHIP__SOURCE);
    }

    default void setSource(ArgumentAsset v) {
        eSet(RELATIONSHIP__SOURCE, v);
    }

    default ArgumentAsset getTarget() {
        return (ArgumentAsset) eGet(RELATIONSHIP__TARGET);
    }

    default void setTarget(ArgumentAsset v) {
        eSet(RELATIONSHIP__TARGET, v);
    }

    /**
     * Null when no claim point has been applied to this relationship, as the claim-point tests
     * expect.
     */
    default AssuranceClaimPoint getAssuranceClaimPoint() {
        return (AssuranceClaimPoint) eGet(RELATIONSHIP__ASSURANCE_CLAIM_POINT);
    }

    default boolean isVisible() {
        return (Boolean) eGet(RELATIONSHIP__VISIBLE);
    }
}
