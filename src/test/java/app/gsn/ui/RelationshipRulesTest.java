/*
 * Checks RelationshipRules over every ordered pair of the eight asset types, building fresh
 * instances on each call. For each source letter, the allowed string lists the target letters that
 * must pass. Every other pair, the same object at both ends, and null at either end must fail.
 */
package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Supplier;
import net.dalvavo.gsn.model.ArgumentAsset;
import net.dalvavo.gsn.model.GSNFactory;
import net.dalvavo.gsn.model.RelationshipRules;
import org.junit.jupiter.api.Test;

/**
 * The GSN rules for SupportedBy and InContextOf ends, over every pair of asset types.
 */
class RelationshipRulesTest {
    static final GSNFactory F = GSNFactory.eINSTANCE;
    static final Map<Character, Supplier<ArgumentAsset>> TYPES = Map.of('G', F::createGoal, 'S', F::createStrategy,
            'N', F::createSolution, 'C', F::createContext, 'A', F::createAssumption, 'J', F::createJustification,
            'M', F::createModule, 'P', F::createAssuranceClaimPoint);

    /**
     * For SupportedBy, 'S' maps to "GM", so Strategy to Goal or Module passes while Strategy to
     * Solution ('N') fails. A letter with no entry, such as 'C', allows no target at all.
     */
    static void check(BiPredicate<ArgumentAsset, ArgumentAsset> rule, Map<Character, String> allowed) {
        TYPES.forEach((s, src) -> {
            ArgumentAsset a = src.get();
            assertFalse(rule.test(a, a), "self " + s);
            assertFalse(rule.test(a, null) || rule.test(null, a), "null " + s);
            TYPES.forEach((t, tgt) -> assertEquals(allowed.getOrDefault(s, "").indexOf(t) >= 0,
                    rule.test(a, tgt.get()), "" + s + t));
        });
    }

    @Test
    void rules() {
        check(RelationshipRules::isValidSupportedBy, Map.of('G', "GSNM", 'S', "GM", 'M', "GM"));
        check(RelationshipRules::isValidInContextOf, Map.of('G', "CAJ", 'S', "CAJ", 'M', "CAJ"));
    }
}
