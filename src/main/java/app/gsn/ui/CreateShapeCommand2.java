/*
 * Static factories set up a fresh command: domain, params, parent, shapes and a location copied
 * from the Point's x and y into a Coord2D. The single-shape form wraps its shape in a one-element
 * immutable list and delegates to the collection form.
 */
package app.gsn.ui;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.Coord2D;
import net.dalvavo.ui.control.CreateShapeCommand;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Creates GSN shapes under a parent at a position, their elements joined to the model, on a
 * given domain.
 */
public class CreateShapeCommand2 extends CreateShapeCommand {

    public static CreateShapeCommand2 create(TransactionalEditingDomain domain, CreateShapeParams params,
            DiagramElement parent, Shape shape, Point position) {
        return create(domain, params, parent, List.of(shape), position);
    }

    public static CreateShapeCommand2 create(TransactionalEditingDomain domain, CreateShapeParams params,
            DiagramElement parent, Collection<? extends Shape> shapes, Point position) {
        CreateShapeCommand2 command = new CreateShapeCommand2();
        // The inherited domain field is assigned directly here.
        command.domain = domain;
        command.setParams(params);
        command.setParent(parent);
        command.setShapes(shapes);
        command.setLocation(new Coord2D(position.getX(), position.getY()));
        return command;
    }
}
