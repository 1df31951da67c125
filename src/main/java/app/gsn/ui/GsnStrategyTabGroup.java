/*
 * Puts the strategy tab into a view, and adds the development tab only when running in development
 * mode.
 */
package app.gsn.ui;

import net.dalvavo.jomt.jutil.Environment;

public class GsnStrategyTabGroup extends GsnView {
    private static final long serialVersionUID = 8503225335708495207L;

    public GsnStrategyTabGroup() {
        addTab(new GsnStrategyTab());
        if (Environment.isDevelopmentMode()) addTab(new DevelopmentTab());
    }
}
