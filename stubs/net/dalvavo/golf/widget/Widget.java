// Stand-in of the host modelling platform.
package net.dalvavo.golf.widget;

import java.util.List;

/**
 * A view that holds a selection.
 */
public interface Widget {
    List<Object> getSelection();

    void setSelection(List<?> selection);
}
