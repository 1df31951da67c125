// Stand-in of the host modelling platform: a shape drawn with a font.
package net.dalvavo.notation;

public interface GraphicalShape extends Shape {
}
