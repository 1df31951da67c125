// Stand-in of the host modelling platform.
package app.gsn.ui;

import com.google.common.collect.Iterables;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Finds the diagrams an element holds.
 */
public final class DiagramLookup {
    /**
     * The diagrams of that type the element holds, as the tree of that id lists them under it.
     */
    public static <T> Iterable<T> findDiagrams(EditingDomain domain, String treeId, EObject element, Class<T> type) {
        return Iterables.filter(element.eContents(), type);
    }
}
