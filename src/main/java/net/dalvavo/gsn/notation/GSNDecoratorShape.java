package net.dalvavo.gsn.notation;

/**
 * A small shape hanging on another element, such as a claim point.
 */
public interface GSNDecoratorShape extends GSNShape {
}
