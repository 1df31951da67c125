/*
 * Adapts GSN diagram elements to either IDiagramEditorFactory or GsnView by running an EMF switch
 * over the element. Only a GSNDiagram yields an editor factory, and a new GsnDiagramEditorContext
 * is made on each request. For views, a GSNDiagram gets a new DefaultTabGroup, while other diagram
 * elements borrow the first view that any of their model elements adapts to. Objects that are not
 * GSNDiagramElement, and switch results of null, give null.
 */
package app.gsn.ui;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.gsn.notation.GSNDiagram;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.ui.provider.IDiagramEditorFactory;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Switch;

public class GsnAdapterFactory implements IAdapterFactory {

  @Override
  public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
    if (adaptableObject instanceof GSNDiagramElement) {
      EObject eObject = (EObject) adaptableObject;

      Switch<?> factory;
      if (adapterType == IDiagramEditorFactory.class) {
        factory = new EditorFactorySwitch();
      } else if (adapterType == GsnView.class) {
        factory = new ViewAdapterSwitch();
      } else {
        // With assertions disabled, an unlisted adapter type returns null instead of failing.
        assert false : "Unexpected adapterType: " + adapterType;
        return null;
      }

      // A null from the switch means no case produced an adapter, and the method falls through to
      // null.
      Object adapter = factory.doSwitch(eObject);
      if (adapter != null) {
        return adapterType.cast(adapter);
      }
    }

    return null;
  }

  @Override
  public Class<?>[] getAdapterList() {
    // A new array is returned on each call, listing the two types the getAdapter branches handle.
    return new Class<?>[]{
      IDiagramEditorFactory.class,
      GsnView.class
    };
  }

  protected static class EditorFactorySwitch extends SwitchBase<IDiagramEditorFactory> {
    public IDiagramEditorFactory createEditorFactory(GSNDiagram target) {
      return new GsnDiagramEditorContext();
    }

    @Override
    public IDiagramEditorFactory caseDiagram(GSNDiagram target) {
      return createEditorFactory(target);
    }
  }

  protected static class ViewAdapterSwitch extends SwitchBase<GsnView> {

    public GsnView findAdapter(DiagramElement target) {
      // Tries the model elements in order and stops at the first that adapts; null when none do or
      // the list is empty.
      for (EObject semantic : target.getModelElements()) {
        GsnView adapter = Adapters.adapt(semantic, GsnView.class);
        if (adapter != null) {
          return adapter;
        }
      }
      return null;
    }

    public GsnView createView(GSNDiagram target) {
      return new DefaultTabGroup();
    }

    @Override
    public GsnView caseDiagramElement(DiagramElement target) {
      return findAdapter(target);
    }

    @Override
    public GsnView caseDiagram(GSNDiagram target) {
      return createView(target);
    }
  }

}
