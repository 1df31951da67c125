// Stand-in of EMF Transaction (Maven Central serves no usable build).
package org.eclipse.emf.transaction.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The domain of an object's resource set, or null.
 */
public final class TransactionUtil {
    private TransactionUtil() {
    }

    public static TransactionalEditingDomain getEditingDomain(EObject object) {
        return cast(object == null ? null : AdapterFactoryEditingDomain.getEditingDomainFor(object));
    }

    private static TransactionalEditingDomain cast(Object domain) {
        return domain instanceof TransactionalEditingDomain d ? d : null;
    }
}
