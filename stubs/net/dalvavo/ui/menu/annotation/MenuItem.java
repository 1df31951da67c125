// Stand-in of the host modelling platform.
package net.dalvavo.ui.menu.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A menu item of a handler; a "%key" label is read from the context bundle.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MenuItem {
    String path() default "";

    String label();

    String iconURI() default "";

    Type type() default Type.PUSH;

    int order() default 0;

    String[] parameters() default {};

    /**
     * Kind of menu item.
     */
    enum Type {
        PUSH, CHECK, MENU
    }
}
