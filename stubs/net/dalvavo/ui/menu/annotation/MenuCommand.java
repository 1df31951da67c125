// Stand-in of the host modelling platform.
package net.dalvavo.ui.menu.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The command a handler defines.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MenuCommand {
    String id();

    String category();
}
