// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import javax.swing.ImageIcon;

/**
 * A tool shown as an icon button.
 */
public class IconTool extends PaletteTool {
    public IconTool(ImageIcon icon) {
    }
}
