/*
 * Exposes a module's contained assets and relationships as typed EMF lists, read reflectively
 * through eGet with the package's feature literals; the unchecked casts assume those features hold
 * these element types.
 */
package net.dalvavo.gsn.model;

import org.eclipse.emf.common.util.EList;

import static net.dalvavo.gsn.model.GSNPackage.Literals.MODULE__ASSETS;
import static net.dalvavo.gsn.model.GSNPackage.Literals.MODULE__RELATIONSHIPS;

/**
 * A module: holds assets, relationships and its GSN diagrams.
 */
@SuppressWarnings("unchecked")
public interface Module extends ArgumentAsset {
    default EList<ArgumentAsset> getAssets() {
        return (EList<ArgumentAsset>) eGet(MODULE__ASSETS);
    }

    default EList<Relationship> getRelationships() {
        return (EList<Relationship>) eGet(MODULE__RELATIONSHIPS);
    }
}
