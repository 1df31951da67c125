// Stand-in of the host modelling platform.
package net.dalvavo.ui.menu.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the method that updates the menu item before it is shown.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AboutToShow {
}
