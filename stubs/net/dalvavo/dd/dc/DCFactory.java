// Stand-in of the host modelling platform: the DD common factory.
package net.dalvavo.dd.dc;

import net.dalvavo.gsn.model.DynamicFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DCFactory extends DynamicFactory {
    public static final DCFactory eINSTANCE = new DCFactory();

    private DCFactory() {
        super("dc");
    }

    public Point createPoint() {
        return (Point) create(DCPackage.Literals.POINT);
    }

    public Point createPoint(double x, double y) {
        Point p = createPoint();
        p.setX(x);
        p.setY(y);
        return p;
    }

    public Bounds createBounds() {
        return (Bounds) create(DCPackage.Literals.BOUNDS);
    }

    public Bounds createBounds(double x, double y, double width, double height) {
        Bounds b = createBounds();
        b.setX(x);
        b.setY(y);
        b.setWidth(width);
        b.setHeight(height);
        return b;
    }

    public Bounds copyBounds(Bounds bounds) {
        return EcoreUtil.copy(bounds);
    }

    static class PointImpl extends DynamicEObjectImpl implements Point { }
    static class BoundsImpl extends DynamicEObjectImpl implements Bounds { }
}
