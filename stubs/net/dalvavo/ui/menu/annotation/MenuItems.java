// Stand-in of the host modelling platform.
package net.dalvavo.ui.menu.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Several menu items of a handler.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MenuItems {
    MenuItem[] value();
}
