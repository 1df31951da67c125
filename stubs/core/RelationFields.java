// Stand-in of the host modelling platform.
package core;

import java.util.Locale;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Reads fields of a relationship by key; the feature is the key's last '_' part in lower case.
 */
public final class RelationFields {
    public static Object getValue(EObject relationship, Object element, String key) {
        return getTypedValue(relationship, element, key, Object.class, null);
    }

    /**
     * The value, or the default when the feature is absent, unset to null or of another type.
     */
    public static <T> T getTypedValue(EObject relationship, Object element, String key, Class<T> type, T otherwise) {
        EStructuralFeature feature = relationship.eClass()
                .getEStructuralFeature(key.substring(key.lastIndexOf('_') + 1).toLowerCase(Locale.ROOT));
        Object value = feature == null ? null : relationship.eGet(feature);
        return type.isInstance(value) ? type.cast(value) : otherwise;
    }
}
