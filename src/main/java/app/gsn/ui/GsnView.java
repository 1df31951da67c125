/*
 * Keeps a property view's tabs in the order added, both in a list and in a tabbed pane that fills
 * the panel. On each new input it hands the element to every tab and then calls that tab's
 * initPanel.
 */
package app.gsn.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.eclipse.emf.ecore.EObject;

/**
 * The property view of an element: its tabs, each shown under its name.
 */
public class GsnView extends JPanel {
    private static final long serialVersionUID = 1L;

    private final List<TabBase> tabs = new ArrayList<>();
    private final JTabbedPane tabbedPane = new JTabbedPane();

    public GsnView() {
        super(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
    }

    public void addTab(TabBase tab) {
        tabs.add(tab);
        // A NamedTab supplies its own title; any other tab falls back to the component's name.
        tabbedPane.addTab(tab instanceof NamedTab named ? named.getTabName() : tab.getName(), tab);
    }

    public List<TabBase> getTabs() {
        // The list itself is returned, so tabs added to it are reached by setInput but never
        // appear in the tabbed pane.
        return tabs;
    }

    /**
     * Shows the element in every tab.
     */
    public void setInput(EObject element) {
        for (TabBase tab : tabs) {
            tab.setInput(element);
            tab.initPanel();
        }
    }
}
