// Stand-in of the host modelling platform: the bend points of an edge.
package net.dalvavo.notation;

import net.dalvavo.dd.dc.Point;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LineConstraint extends EObject {
    @SuppressWarnings("unchecked")
    default EList<Point> getPoints() {
        return (EList<Point>) eGet(NotationPackage.Literals.LINE_CONSTRAINT__POINTS);
    }
}
