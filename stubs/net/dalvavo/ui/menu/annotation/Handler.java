// Stand-in of the host modelling platform.
package net.dalvavo.ui.menu.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A menu handler: limited to targets, answering platform commands, its work done by handlerClass.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Handler {
    Class<?>[] targets() default {};

    String[] commands() default {};

    Class<?> handlerClass() default void.class;
}
