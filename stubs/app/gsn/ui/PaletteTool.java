// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable of a diagram view: a model, a parent and a group of items (its children).
 */
public class PaletteTool {
    private final List<PaletteTool> items = new ArrayList<>();
    protected PaletteTool parent;

    public Object getModel() {
        return null;
    }

    public PaletteTool getParent() {
        return parent;
    }

    public List<PaletteTool> getChildren() {
        return items;
    }

    /**
     * Adds an item; an item without a parent gets this one.
     */
    public void addItem(PaletteTool item) {
        items.add(item);
        if (item.parent == null) {
            item.parent = this;
        }
    }

    public void clearItems() {
        items.clear();
    }

    public List<PaletteTool> getItems() {
        return items;
    }
}
