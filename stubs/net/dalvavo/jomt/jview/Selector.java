// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jview;

/**
 * A view that can select an object.
 */
public interface Selector {
    void select(Object element);
}
