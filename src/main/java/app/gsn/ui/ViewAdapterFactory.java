/*
 * Adapts any EObject to a GsnView through ViewFactorySwitch. Other objects and other adapter types
 * give null.
 */
package app.gsn.ui;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.emf.ecore.EObject;

public class ViewAdapterFactory implements IAdapterFactory {

  @Override
  public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
    if (adaptableObject instanceof EObject == false) {
      return null;
    }
    if (adapterType == GsnView.class) {
      EObject eObject = (EObject) adaptableObject;
      GsnSwitch<GsnView> factory = new ViewFactorySwitch();
      // A null switch result passes through the cast unchanged.
      return adapterType.cast(factory.doSwitch(eObject));
    }
    return null;
  }

  @Override
  public Class<?>[] getAdapterList() {
    return new Class<?>[]{GsnView.class};
  }
}
