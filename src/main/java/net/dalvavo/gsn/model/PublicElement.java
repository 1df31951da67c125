package net.dalvavo.gsn.model;

import static net.dalvavo.gsn.model.GSNPackage.Literals.*;

/** An asset with the uninstantiated and public flags. */
public interface PublicElement extends ArgumentAsset {
    default boolean isUninstantiated() { return (Boolean) eGet(PUBLIC_ELEMENT__UNINSTANTIATED); }
    default void setUninstantiated(boolean v) { eSet(PUBLIC_ELEMENT__UNINSTANTIATED, v); }
    default boolean isPublic() { return (Boolean) eGet(PUBLIC_ELEMENT__PUBLIC); }
    default void setPublic(boolean v) { eSet(PUBLIC_ELEMENT__PUBLIC, v); }
}
