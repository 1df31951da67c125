/*
 * Puts the content tab into a view, and adds the development tab only when running in development
 * mode.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.Environment;

public class GsnContentTabGroup extends GsnView {
    private static final long serialVersionUID = 1L;

    public GsnContentTabGroup() {
        addTab(new GsnContentTab());
        if (Environment.isDevelopmentMode()) addTab(new DevelopmentTab());
    }
}
