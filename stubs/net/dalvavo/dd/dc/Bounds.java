// Stand-in of the host modelling platform: DD bounds.
package net.dalvavo.dd.dc;

import org.eclipse.emf.ecore.EObject;

import static net.dalvavo.dd.dc.DCPackage.Literals.BOUNDS__HEIGHT;
import static net.dalvavo.dd.dc.DCPackage.Literals.BOUNDS__WIDTH;
import static net.dalvavo.dd.dc.DCPackage.Literals.BOUNDS__X;
import static net.dalvavo.dd.dc.DCPackage.Literals.BOUNDS__Y;

public interface Bounds extends EObject {
    default double getX() {
        return (Double) eGet(BOUNDS__X);
    }

    default void setX(double v) {
        eSet(BOUNDS__X, v);
    }

    default double getY() {
        return (Double) eGet(BOUNDS__Y);
    }

    default void setY(double v) {
        eSet(BOUNDS__Y, v);
    }

    default double getWidth() {
        return (Double) eGet(BOUNDS__WIDTH);
    }

    default void setWidth(double v) {
        eSet(BOUNDS__WIDTH, v);
    }

    default double getHeight() {
        return (Double) eGet(BOUNDS__HEIGHT);
    }

    default void setHeight(double v) {
        eSet(BOUNDS__HEIGHT, v);
    }
}
