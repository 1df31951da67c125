// Stand-in of the host modelling platform.
package core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.dalvavo.dd.di.DiagramElement;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Model queries about a diagram element.
 */
public class ElementAdapter {
    /**
     * The objects of that type that refer to the element's model elements.
     */
    public Collection<Object> collectByType(DiagramElement element, Class<?> type) {
        Set<Object> found = new LinkedHashSet<>();
        for (EObject model : element.getModelElements()) {
            Resource resource = model.eResource();
            Notifier scope = resource == null ? EcoreUtil.getRootContainer(model)
                    : resource.getResourceSet() == null ? resource : resource.getResourceSet();
            for (Setting setting : EcoreUtil.UsageCrossReferencer.find(model, List.of(scope))) {
                if (type.isInstance(setting.getEObject())) {
                    found.add(setting.getEObject());
                }
            }
        }
        return found;
    }
}
