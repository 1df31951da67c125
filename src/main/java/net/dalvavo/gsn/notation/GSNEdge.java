/*
 * Returns the edge's mainEdge reference through eGet, cast to GSNEdge; an unset reference gives
 * null.
 */
package net.dalvavo.gsn.notation;

import net.dalvavo.notation.Edge;

/**
 * An edge of a GSN diagram; a part edge points to its main edge.
 */
public interface GSNEdge extends Edge, GSNDiagramElement {
    default GSNEdge getMainEdge() {
        return (GSNEdge) eGet(GSNNotationPackage.Literals.GSN_EDGE__MAIN_EDGE);
    }
}
