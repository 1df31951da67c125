package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;

/**
 * The editor context of a strategy shape.
 */
public class StrategyEditor extends ElementEditor {

    public StrategyEditor(DiagramView view, DiagramElement element) {
        super(view, element);
    }
}
