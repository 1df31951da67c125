// Stand-in of the host modelling platform: a DD diagram.
package net.dalvavo.dd.di;

public interface Diagram extends DiagramElement {
    default String getName() {
        return (String) eGet(DIPackage.Literals.DIAGRAM__NAME);
    }

    default void setName(String v) {
        eSet(DIPackage.Literals.DIAGRAM__NAME, v);
    }
}
