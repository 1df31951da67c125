// Stand-in of the host modelling platform.
package app.gsn.ui;

/**
 * Options of an opened diagram editor: a full editor, no preview.
 */
public class DefaultDiagramOptions {
    public boolean isPreview() {
        return false;
    }
}
