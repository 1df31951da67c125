/*
 * Dispatches any EObject by its Java type rather than by its classifier ID. Subclasses override
 * only the case methods they need. A null result means the case was not handled and passes control
 * to the next, more general case.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.notation.GSNDiagram;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Switch over diagram elements of every package: caseDiagram for a GSN diagram, then
 * caseDiagramElement for any diagram element (GSN shapes, edges, labels), then defaultCase.
 */
public class SwitchBase<T> extends Switch<T> {

    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // Accepting every package sends objects of any package through the doSwitch below.
        return true;
    }

    @Override
    protected T doSwitch(int classifierID, EObject object) {
        // classifierID is ignored, so the instanceof tests alone decide the case.
        T result = object instanceof GSNDiagram diagram ? caseDiagram(diagram) : null;
        if (result == null && object instanceof DiagramElement element) {
            result = caseDiagramElement(element);
        }
        return result != null ? result : defaultCase(object);
    }

    public T caseDiagram(GSNDiagram object) {
        return null;
    }

    public T caseDiagramElement(DiagramElement object) {
        return null;
    }
}
