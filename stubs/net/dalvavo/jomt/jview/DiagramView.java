// Stand-in of the host modelling platform (headless).
package net.dalvavo.jomt.jview;

import app.gsn.ui.Mode;
import app.gsn.ui.PaletteTool;

import java.awt.AWTEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.control.ControlMode;
import net.dalvavo.golf.widget.GraphView;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.ui.provider.IDiagramEditorFactory;

/**
 * The editor of one diagram: its modes, its palette tools, the contexts (drawables) of its
 * elements and a selection of diagram elements. Input events come in through {@link #dispatch}.
 */
public class DiagramView extends GraphView implements Selector {
    public final Viewport viewport = new Viewport();
    public final Canvas canvas = new Canvas();
    public final Overlay overlay = new Overlay();
    private final Diagram diagram;
    private final IDiagramEditorFactory factory;
    private final Map<DiagramElement, Mode> contexts = new HashMap<>();
    private final List<ControlMode> modes = new ArrayList<>();
    private final Map<String, ControlMode> palette = new LinkedHashMap<>();
    private final JPanel canvasComponent = new JPanel();
    private ControlMode activeTool;
    private String defaultLineShape;

    public DiagramView(Diagram diagram, IDiagramEditorFactory factory) {
        super("net.dalvavo.DiagramView");
        this.diagram = diagram;
        this.factory = factory;
    }

    /**
     * The tool of a tool id: a new instance of the class named id + "Mode".
     */
    public static ControlMode newTool(String id) {
        try {
            return (ControlMode) Class.forName(id + "Mode").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No tool " + id, e);
        }
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public String getName() {
        return diagram.getName();
    }

    @Override
    public void select(Object element) {
        setSelection(element == null ? List.of() : List.of(element));
    }

    /**
     * The objects being dragged onto the view.
     */
    public Object[] getTransferableDescriptions() {
        return DnDContext.getDraggedObjects().toArray();
    }

    public List<ControlMode> getModes() {
        return modes;
    }

    public void addMode(ControlMode mode) {
        mode.install(this);
        modes.add(mode);
    }

    public Map<String, ControlMode> getPalette() {
        return palette;
    }

    public void addTool(String id, ControlMode tool) {
        tool.install(this);
        palette.put(id, tool);
    }

    public void activateTool(String toolId) {
        setActiveTool(palette.get(toolId));
    }

    public void setActiveTool(ControlMode tool) {
        activeTool = tool;
    }

    public ControlMode getActiveTool() {
        return activeTool;
    }

    public String getDefaultLineShape() {
        return defaultLineShape;
    }

    public void setDefaultLineShape(String lineShape) {
        defaultLineShape = lineShape;
    }

    public JPanel getCanvasComponent() {
        return canvasComponent;
    }

    /**
     * The context of a diagram element, made once by the editor factory.
     */
    public Mode getContext(DiagramElement element) {
        if (!contexts.containsKey(element)) {
            Mode context = factory.createContext(element);
            if (context != null && context.getView() == null) {
                context.setView(this);
            }
            contexts.put(element, context);
        }
        return contexts.get(element);
    }

    /**
     * The contexts of the elements under the diagram (the diagram's own left out).
     */
    public List<Mode> getContexts() {
        List<Mode> result = new ArrayList<>();
        diagram.eAllContents().forEachRemaining(o -> {
            Mode context = o instanceof DiagramElement de ? getContext(de) : null;
            if (context != null) {
                result.add(context);
            }
        });
        return result;
    }

    /**
     * Sends a mouse or key event to the active tool, or else to the modes in turn until one
     * consumes it. A tool that is not in the palette (started from an icon button) ends at the
     * release.
     */
    public void dispatch(AWTEvent e) {
        ControlMode tool = activeTool;
        for (ControlMode mode : tool != null ? List.of(tool) : List.copyOf(modes)) {
            if (mode instanceof DiagramMode dm) {
                dm.handle(e);
            }
            if (e instanceof InputEvent ie && ie.isConsumed()) {
                break;
            }
        }
        if (tool != null && e.getID() == MouseEvent.MOUSE_RELEASED && !palette.containsValue(tool)) {
            activeTool = null;
        }
    }

    /**
     * View to world coordinates: scroll and zoom.
     */
    public static class Viewport {
        public double scrollX;
        public double scrollY;
        public double zoom = 1;

        public double toWorldCoordX(double x) {
            return x / zoom + scrollX;
        }

        public double toWorldCoordY(double y) {
            return y / zoom + scrollY;
        }
    }

    /**
     * The drawing surface's hover state.
     */
    public class Canvas {
        public int hoverDepth;

        public void clear() {
        }

        public void hideHover() {
        }

        public void showHover() {
        }

        public void updateHover() {
            repaint();
        }

        public void repaint() {
            canvasComponent.repaint();
        }
    }

    /**
     * Drawables shown above the diagram (hover highlights).
     */
    public static class Overlay extends ArrayList<PaletteTool> {
        private static final long serialVersionUID = 1L;
    }
}
