// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jview;

import app.gsn.ui.AreaProvider;
import app.gsn.ui.IconTool;
import app.gsn.ui.Mode;
import app.gsn.ui.ModeIcons;
import app.gsn.ui.PaletteTool;

import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.dalvavo.golf.geom2D.Point2D;
import net.dalvavo.ui.control.mode.CreateRelationMode;

/**
 * A creation tool owned by a context, with a stack of tools; a tool with a registered id starts
 * the relation mode of that id (class name id + "Mode") from the owner when pressed.
 */
public class SubCreationMode extends CreationMode {
    private final Mode owner;
    private final Deque<PaletteTool> tools = new ArrayDeque<>();
    private final Map<PaletteTool, String> ids = new HashMap<>();

    public SubCreationMode(Mode owner) {
        this.owner = owner;
        tools.push(new PaletteTool());
    }

    public Mode getOwner() {
        return owner;
    }

    public void pushTool(PaletteTool tool) {
        tools.push(tool);
    }

    public PaletteTool popTool() {
        return tools.poll();
    }

    public PaletteTool getActiveTool() {
        return tools.peek();
    }

    /**
     * Registers the id for the tool on top of the stack; the icon becomes its item.
     */
    public void registerTool(String id, IconTool icon) {
        ids.put(getActiveTool(), id);
        getActiveTool().addItem(icon);
    }

    public Set<ModeIcons.IconFilter> newFilterSet() {
        return new LinkedHashSet<>();
    }

    @Override
    protected void pressed(Point2D point) {
        String id = ids.get(getActiveTool());
        if (id == null) {
            return;
        }
        DiagramView view = owner.getView();
        CreateRelationMode mode = (CreateRelationMode) DiagramView.newTool(id);
        mode.install(view);
        mode.start(owner, point);
        view.setActiveTool(mode);
    }

    protected boolean isTarget(PaletteTool tool) {
        return tool instanceof AreaProvider;
    }

    /**
     * The quarter (0 top .. 3 bottom) of the area holding the point, or -1 outside.
     */
    protected int regionOf(Rectangle2D area, Point2D point) {
        if (area == null || !area.contains(point.getX(), point.getY())) {
            return -1;
        }
        return (int) ((point.getY() - area.getY()) * 4 / area.getHeight());
    }

    protected Rectangle2D areaOf(AreaProvider provider) {
        return provider.getArea();
    }
}
