/*
 * Puts the package tab into a view, and adds the development tab only when running in development
 * mode.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.Environment;

public class GsnPackageTabGroup extends GsnView {
    private static final long serialVersionUID = 67076427250108001L;

    public GsnPackageTabGroup() {
        addTab(new GsnPackageTab());
        if (Environment.isDevelopmentMode()) addTab(new DevelopmentTab());
    }
}
