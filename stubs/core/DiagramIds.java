// Stand-in of the host modelling platform.
package core;

import org.eclipse.emf.ecore.EClass;

/**
 * Ids of diagrams.
 */
public final class DiagramIds {
    /**
     * A stable id from the diagram's name and kind.
     */
    public static String forName(String name, EClass kind) {
        return kind.getEPackage().getNsURI() + "#" + kind.getName() + "/" + name;
    }
}
