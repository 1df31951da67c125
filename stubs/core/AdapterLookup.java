// Stand-in of the host modelling platform.
package core;

import net.dalvavo.dd.di.DiagramElement;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Finds adapters of model objects.
 */
public final class AdapterLookup {
    public static AdapterFactory factoryOf(EditingDomain domain) {
        return ((AdapterFactoryEditingDomain) domain).getAdapterFactory();
    }

    /**
     * An ElementAdapter for a diagram element, otherwise what the factory adapts.
     */
    public static Object adapt(AdapterFactory factory, Object target, Class<?> type) {
        if (target instanceof DiagramElement && type.isAssignableFrom(ElementAdapter.class)) {
            return new ElementAdapter();
        }
        return factory.adapt(target, type);
    }
}
