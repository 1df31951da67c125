// Stand-in of the host modelling platform: a notation diagram.
package net.dalvavo.notation;

public interface Diagram extends net.dalvavo.dd.di.Diagram {
}
