// Stand-in of the host modelling platform.
package net.dalvavo.ui.view.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the editor class a diagram editor context is for.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Editor {
    Class<?> editorClass();
}
