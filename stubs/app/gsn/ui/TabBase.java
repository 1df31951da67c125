// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.eclipse.emf.ecore.EObject;

/**
 * A tab of the properties view showing one element: a content panel with a grid of labelled
 * rows at its top, built by {@link #initPanel()} once there is an input.
 */
public class TabBase extends JPanel {
    private static final long serialVersionUID = 1L;

    protected EObject input;
    protected JPanel contentPanel;
    protected JPanel grid;
    protected GridBagConstraints constraints;

    public void setInput(EObject input) {
        this.input = input;
    }

    protected void initPanel() {
        removeAll();
        grid = null;
        if (input == null) {
            return;
        }
        setLayout(new BorderLayout());
        contentPanel = new JPanel(new BorderLayout());
        grid = new JPanel(new GridBagLayout());
        constraints = new GridBagConstraints();
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(2, 4, 2, 4);
        contentPanel.add(grid, BorderLayout.NORTH);
        add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * A section bound to the feature of the input.
     */
    protected Section createSection(Object feature) {
        return createItem(feature, -1);
    }

    /**
     * A section bound to the feature of the input, at the index of a many-valued one.
     */
    protected Section createItem(Object feature, int index) {
        return new Section(input, feature, index);
    }

    /**
     * Adds a row: the label in the first column, the component filling the second.
     */
    protected void addGridRow(JPanel grid, GridBagConstraints constraints, String label, Component component) {
        constraints.gridx = 0;
        constraints.weightx = 0;
        constraints.fill = GridBagConstraints.NONE;
        grid.add(new JLabel(label), constraints);
        constraints.gridx = 1;
        constraints.weightx = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        grid.add(component, constraints);
        constraints.gridy++;
    }

    protected String translate(String label) {
        return label;
    }

    protected void addDefaultRows() {
    }

    protected void addExtraRows() {
    }

    public void deactivate() {
        removeAll();
    }
}
