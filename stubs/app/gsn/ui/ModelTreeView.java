// Stand-in of the host modelling platform.
package app.gsn.ui;

import net.dalvavo.golf.widget.ViewPart;

/**
 * The structure tree view.
 */
public class ModelTreeView extends ViewPart {
    public ModelTreeView() {
        super("net.dalvavo.StructureTree");
    }
}
