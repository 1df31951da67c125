// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import java.awt.Component;
import java.util.List;
import java.util.function.Function;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A property row's editor bound to a feature of an element: a check box for a boolean, a text
 * field for others (set when its action fires), a read-only label for a function of the element.
 * Edits go through SetCommand on the element's domain.
 */
public class Section {
    private final EObject element;
    private final Object feature;
    private final int index;
    private Component component;

    public Section(EObject element, Object feature, int index) {
        this.element = element;
        this.feature = feature;
        this.index = index;
    }

    public Component getComponent() {
        if (component == null) {
            component = build();
        }
        return component;
    }

    @SuppressWarnings("unchecked")
    private Component build() {
        if (feature instanceof Function<?, ?> f) {
            return new JLabel(String.valueOf(((Function<Object, Object>) f).apply(element)));
        }
        EStructuralFeature sf = (EStructuralFeature) feature;
        Object value = index < 0 ? element.eGet(sf) : ((List<?>) element.eGet(sf)).get(index);
        Class<?> type = sf.getEType().getInstanceClass();
        if (type == boolean.class || type == Boolean.class) {
            JCheckBox box = new JCheckBox();
            box.setSelected(Boolean.TRUE.equals(value));
            box.addActionListener(e -> set(box.isSelected()));
            return box;
        }
        JTextField text = new JTextField(value == null ? "" : String.valueOf(value), 20);
        text.addActionListener(e -> set(sf instanceof EAttribute a
                ? EcoreUtil.createFromString(a.getEAttributeType(), text.getText()) : text.getText()));
        return text;
    }

    private void set(Object value) {
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(element);
        domain.getCommandStack().execute(SetCommand.create(domain, element, feature, value, index));
    }
}
