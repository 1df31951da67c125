/*
 * Creates an EPackage in the constructor, binds itself as that package's factory and registers the
 * package globally under a namespace built from the name. cls, type, attr, ref and opposite then
 * append classifiers and features to that package. create maps a class to the supplier recorded by
 * cls and binds the new object to the class. Classes must be declared before they are instantiated
 * or used as supertypes or types.
 */
package net.dalvavo.gsn.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of an EMF package built in code: declares its classes and features, and
 * create(EClass) makes the class's typed dynamic object. The host stand-in builds its DD, notation
 * and project packages with it too.
 */
public class DynamicFactory extends EFactoryImpl {
    private static final EcoreFactory F = EcoreFactory.eINSTANCE;
    private final Map<EClass, Supplier<? extends DynamicEObjectImpl>> impls = new HashMap<>();

    protected DynamicFactory(String name) {
        EPackage p = F.createEPackage();
        p.setName(name);
        p.setNsPrefix(name);
        p.setNsURI("http://www.dalvavo.net/" + name);
        p.setEFactoryInstance(this);
        // Registering under the nsURI lets resources find the package; a second factory with the
        // same name replaces the earlier entry.
        EPackage.Registry.INSTANCE.put(p.getNsURI(), p);
    }

    /**
     * A class; abstract when impl is null.
     */
    public EClass cls(String name, Class<?> type, Supplier<? extends DynamicEObjectImpl> impl, EClass... supers) {
        EClass c = F.createEClass();
        c.setName(name);
        c.setInstanceClass(type);
        // No supplier means no instances: the class is abstract, and create falls back to the base
        // factory for it.
        c.setAbstract(impl == null);
        c.getESuperTypes().addAll(List.of(supers));
        getEPackage().getEClassifiers().add(c);
        impls.put(c, impl);
        return c;
    }

    public EClassifier type(String name, Class<?> type) {
        EClassifier t = F.createEDataType();
        t.setName(name);
        t.setInstanceClass(type);
        getEPackage().getEClassifiers().add(t);
        return t;
    }

    public EAttribute attr(EClass c, String name, EClassifier type) {
        // Attributes declared here are single valued.
        return add(c, F.createEAttribute(), name, type, 1);
    }

    public EAttribute attr(EClass c, String name, EClassifier type, String defaultValue) {
        EAttribute a = attr(c, name, type);
        // The literal is converted through the attribute's data type, so "true" on a boolean makes
        // an unset value read as true.
        a.setDefaultValueLiteral(defaultValue);
        return a;
    }

    /**
     * A reference; upper is 1 or -1 (many).
     */
    public EReference ref(EClass c, String name, EClassifier type, boolean containment, int upper) {
        EReference r = add(c, F.createEReference(), name, type, upper);
        r.setContainment(containment);
        return r;
    }

    /**
     * Makes the two references opposites; returns the first.
     */
    public EReference opposite(EReference r, EReference other) {
        r.setEOpposite(other);
        other.setEOpposite(r);
        return r;
    }

    private <T extends EStructuralFeature> T add(EClass c, T f, String name, EClassifier type, int upper) {
        f.setName(name);
        f.setEType(type);
        // An upper bound of -1 makes the feature many valued, so eGet returns a list.
        f.setUpperBound(upper);
        c.getEStructuralFeatures().add(f);
        return f;
    }

    @Override
    public EObject create(EClass c) {
        Supplier<? extends DynamicEObjectImpl> impl = impls.get(c);
        if (impl == null) {
            return super.create(c);
        }
        DynamicEObjectImpl o = impl.get();
        // Binding the class lets reflective eGet and eSet resolve this class's features on the new
        // object.
        o.eSetClass(c);
        return o;
    }
}
