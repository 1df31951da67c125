// Stand-in of the host modelling platform: a notation shape.
package net.dalvavo.notation;

public interface Shape extends net.dalvavo.dd.di.Shape {
}
