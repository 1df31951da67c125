package app.gsn.ui;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Function;

import net.dalvavo.dd.di.DiagramElement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The semantic of a diagram element: the model elements it shows, the first one foremost.
 */
public final class GsnUtil {

    private GsnUtil() {
    }

    /**
     * The first model element of a diagram element; null for anything else or none.
     */
    public static EObject getSemantic(Object element) {
        if (element instanceof DiagramElement diagramElement && !diagramElement.getModelElements().isEmpty()) {
            return diagramElement.getModelElements().getFirst();
        }
        return null;
    }

    /**
     * The first model element of a diagram element that is of the type, or null.
     */
    public static <T> T findSemantic(Object element, Class<T> type) {
        if (element instanceof DiagramElement diagramElement) {
            for (EObject semantic : diagramElement.getModelElements()) {
                if (type.isInstance(semantic)) {
                    return type.cast(semantic);
                }
            }
        }
        return null;
    }

    public static boolean hasSemantic(Object element, Class<?> type) {
        return findSemantic(element, type) != null;
    }

    /**
     * Makes the element the one model element of the diagram element.
     */
    public static void setSemantic(DiagramElement diagramElement, EObject element) {
        EList<EObject> modelElements = diagramElement.getModelElements();
        modelElements.clear();
        modelElements.add(element);
    }

    /**
     * Maps a diagram element to its semantic of the type, anything else to null.
     */
    public static <T> Function<Object, T> typeFilter(Class<T> type) {
        return element -> findSemantic(element, type);
    }

    /**
     * Every diagram element under the element, depth first.
     */
    public static List<DiagramElement> getShapes(DiagramElement element) {
        return Lists.newArrayList(Iterators.filter(element.eAllContents(), DiagramElement.class));
    }
}
