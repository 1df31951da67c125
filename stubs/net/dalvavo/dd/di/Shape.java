// Stand-in of the host modelling platform: a DD shape.
package net.dalvavo.dd.di;

import net.dalvavo.dd.dc.Bounds;

public interface Shape extends DiagramElement {
    default Bounds getBounds() {
        return (Bounds) eGet(DIPackage.Literals.SHAPE__BOUNDS);
    }

    default void setBounds(Bounds v) {
        eSet(DIPackage.Literals.SHAPE__BOUNDS, v);
    }
}
