// Stand-in of the host modelling platform: the DD diagram interchange factory (its classes are abstract).
package net.dalvavo.dd.di;

import net.dalvavo.gsn.model.DynamicFactory;

public class DIFactory extends DynamicFactory {
    public static final DIFactory eINSTANCE = new DIFactory();

    private DIFactory() {
        super("di");
    }
}
