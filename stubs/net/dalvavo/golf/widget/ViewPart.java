// Stand-in of the host modelling platform.
package net.dalvavo.golf.widget;

import java.util.ArrayList;
import java.util.List;
import net.dalvavo.jomt.jview.Selector;

/**
 * A view of the workbench with a selection; select(o) makes o the selection.
 */
public class ViewPart implements Widget, Selector {
    private final List<Object> selection = new ArrayList<>();

    public ViewPart(String id) {
    }

    @Override
    public List<Object> getSelection() {
        return selection;
    }

    @Override
    public void setSelection(List<?> list) {
        selection.clear();
        selection.addAll(list);
    }

    @Override
    public void select(Object element) {
        setSelection(List.of(element));
    }
}
