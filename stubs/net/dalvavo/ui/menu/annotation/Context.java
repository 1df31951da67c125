// Stand-in of the host modelling platform.
package net.dalvavo.ui.menu.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A menu context: its handler classes and the bundle of their labels.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Context {
    String id();

    String baseName();

    Class<?>[] classes();
}
