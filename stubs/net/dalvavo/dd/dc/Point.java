// Stand-in of the host modelling platform: a DD point.
package net.dalvavo.dd.dc;

import org.eclipse.emf.ecore.EObject;

import static net.dalvavo.dd.dc.DCPackage.Literals.POINT__X;
import static net.dalvavo.dd.dc.DCPackage.Literals.POINT__Y;

public interface Point extends EObject {
    default double getX() {
        return (Double) eGet(POINT__X);
    }

    default void setX(double v) {
        eSet(POINT__X, v);
    }

    default double getY() {
        return (Double) eGet(POINT__Y);
    }

    default void setY(double v) {
        eSet(POINT__Y, v);
    }
}
