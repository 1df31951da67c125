// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import common.Highlightable;

import java.awt.geom.Rectangle2D;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jcontrol.mode.DiagramMode;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The drawable (context) of one diagram element in a view. Its one child is its icon-button
 * bar, an area of 16 x 64 beside the right side of the shape.
 */
public abstract class Mode extends PaletteTool {
    private final DiagramElement element;
    private final Highlight highlight = new Highlight();
    private DiagramView view;

    protected Mode(DiagramView view, DiagramElement element) {
        this.view = view;
        this.element = element;
        addItem(new IconBar());
        highlight.parent = this;
    }

    public DiagramView getView() {
        return view;
    }

    public void setView(DiagramView view) {
        this.view = view;
    }

    @Override
    public Object getModel() {
        return element;
    }

    public DiagramElement getTargetElement() {
        return element;
    }

    public PaletteTool getHighlightItem() {
        return highlight;
    }

    /**
     * The highlight drawn over the element.
     */
    public class Highlight extends PaletteTool implements Highlightable {
        @Override
        public Object getModel() {
            return element;
        }

        @Override
        public void setHighlightLevel(int level) {
        }
    }

    /**
     * The icon-button bar beside the shape.
     */
    public class IconBar extends PaletteTool implements AreaProvider {
        @Override
        public Rectangle2D getArea() {
            Rectangle2D r = DiagramMode.rectOf(element);
            return r == null ? null : new Rectangle2D.Double(r.getMaxX(), r.getY(), 16, 64);
        }
    }
}
