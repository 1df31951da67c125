// Stand-in of the host modelling platform: a notation edge.
package net.dalvavo.notation;

import static net.dalvavo.notation.NotationPackage.Literals.EDGE__CONSTRAINT;
import static net.dalvavo.notation.NotationPackage.Literals.EDGE__LINE_SHAPE;

public interface Edge extends net.dalvavo.dd.di.Edge {
    default String getLineShape() {
        return (String) eGet(EDGE__LINE_SHAPE);
    }

    default void setConstraint(LineConstraint v) {
        eSet(EDGE__CONSTRAINT, v);
    }
}
