/*
 * Static predicates that decide whether a supported-by or in-context-of link may join two assets,
 * judged only by the interfaces the assets implement. Both reject a null source and a link from an
 * asset to itself.
 */
package net.dalvavo.gsn.model;

/**
 * The GSN standard's rules for which assets a relationship may connect.
 */
public final class RelationshipRules {
    private RelationshipRules() {
    }

    /**
     * Goal to Goal/Strategy/Solution/Module, Strategy to Goal/Module, Module to Goal/Module.
     */
    public static boolean isValidSupportedBy(ArgumentAsset source, ArgumentAsset target) {
        // Null ends and self-links are rejected before any type checks.
        if (source == null || target == null || source == target) {
            return false;
        }
        // Every allowed source may point at a goal or a module, so this test is shared by all
        // three cases.
        boolean toGoalOrModule = target instanceof Goal || target instanceof Module;
        if (source instanceof Goal) {
            return toGoalOrModule || target instanceof Strategy || target instanceof Solution;
        }
        // Example: Strategy to Solution fails here because Solution is neither Goal nor Module; a
        // Solution or Context source always fails.
        return (source instanceof Strategy || source instanceof Module) && toGoalOrModule;
    }

    /**
     * Goal/Strategy/Module to Context/Assumption/Justification.
     */
    public static boolean isValidInContextOf(ArgumentAsset source, ArgumentAsset target) {
        // A null target fails every instanceof check, so it needs no explicit null test.
        return source != null && source != target
                && (source instanceof Goal || source instanceof Strategy || source instanceof Module)
                && (target instanceof Context || target instanceof Assumption || target instanceof Justification);
    }
}
