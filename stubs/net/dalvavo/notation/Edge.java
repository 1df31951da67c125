// Stand-in of the host modelling platform: a notation edge.
package net.dalvavo.notation;

import static net.dalvavo.notation.NotationPackage.Literals.*;

public interface Edge extends net.dalvavo.dd.di.Edge {
    default String getLineShape() { return (String) eGet(EDGE__LINE_SHAPE); }
    default void setLineShape(String v) { eSet(EDGE__LINE_SHAPE, v); }
    default LineConstraint getConstraint() { return (LineConstraint) eGet(EDGE__CONSTRAINT); }
    default void setConstraint(LineConstraint v) { eSet(EDGE__CONSTRAINT, v); }
}
