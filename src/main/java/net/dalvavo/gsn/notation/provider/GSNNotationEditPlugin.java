/*
 * A separate singleton of the GSN image locator. It inherits the /icons/path.png lookup unchanged
 * and only adds its own getInstance.
 */
package net.dalvavo.gsn.notation.provider;

import net.dalvavo.gsn.model.provider.GSNEditPlugin;

/**
 * Resource locator of the GSN notation: getImage(path) is the URL of icons/path.png.
 */
public class GSNNotationEditPlugin extends GSNEditPlugin {
    private static final GSNNotationEditPlugin INSTANCE = new GSNNotationEditPlugin();

    public static GSNNotationEditPlugin getInstance() {
        return INSTANCE;
    }
}
