// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The item providers registered for property features.
 */
public final class FeatureRegistry {
    private static final Map<Object, ItemProvider.Adapter> ENTRIES = new HashMap<>();

    private FeatureRegistry() {
    }

    public static Map<Object, ItemProvider.Adapter> getEntries() {
        return ENTRIES;
    }
}
