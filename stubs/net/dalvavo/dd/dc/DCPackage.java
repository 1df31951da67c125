// Stand-in of the host modelling platform: the DD common package.
package net.dalvavo.dd.dc;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

import static org.eclipse.emf.ecore.EcorePackage.Literals.EDOUBLE;

public interface DCPackage {
    EPackage eINSTANCE = Literals.POINT.getEPackage();

    interface Literals {
        DCFactory F = DCFactory.eINSTANCE;
        EClass POINT = F.cls("Point", Point.class, DCFactory.PointImpl::new);
        EAttribute POINT__X = F.attr(POINT, "x", EDOUBLE);
        EAttribute POINT__Y = F.attr(POINT, "y", EDOUBLE);
        EClass BOUNDS = F.cls("Bounds", Bounds.class, DCFactory.BoundsImpl::new);
        EAttribute BOUNDS__X = F.attr(BOUNDS, "x", EDOUBLE);
        EAttribute BOUNDS__Y = F.attr(BOUNDS, "y", EDOUBLE);
        EAttribute BOUNDS__WIDTH = F.attr(BOUNDS, "width", EDOUBLE);
        EAttribute BOUNDS__HEIGHT = F.attr(BOUNDS, "height", EDOUBLE);
    }
}
