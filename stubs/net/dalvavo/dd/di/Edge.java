// Stand-in of the host modelling platform: a DD edge.
package net.dalvavo.dd.di;

import static net.dalvavo.dd.di.DIPackage.Literals.EDGE__SOURCE;
import static net.dalvavo.dd.di.DIPackage.Literals.EDGE__TARGET;

public interface Edge extends DiagramElement {
    default DiagramElement getSource() {
        return (DiagramElement) eGet(EDGE__SOURCE);
    }

    default void setSource(DiagramElement v) {
        eSet(EDGE__SOURCE, v);
    }

    default DiagramElement getTarget() {
        return (DiagramElement) eGet(EDGE__TARGET);
    }

    default void setTarget(DiagramElement v) {
        eSet(EDGE__TARGET, v);
    }
}
