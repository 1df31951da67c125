// Stand-in of the host modelling platform: a shape drawn with a font.
package net.dalvavo.notation;

import java.awt.Font;

public interface GraphicalShape extends Shape {
    default Font getFont() { return (Font) eGet(NotationPackage.Literals.SHAPE__FONT); }
    default void setFont(Font v) { eSet(NotationPackage.Literals.SHAPE__FONT, v); }
}
