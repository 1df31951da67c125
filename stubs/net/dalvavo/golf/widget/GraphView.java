// Stand-in of the host modelling platform.
package net.dalvavo.golf.widget;

/**
 * A view showing a graph (diagram).
 */
public class GraphView extends ViewPart {
    public GraphView(String id) {
        super(id);
    }
}
