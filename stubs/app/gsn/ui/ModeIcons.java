// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Set;

import javax.swing.ImageIcon;

/**
 * Composes tool icons from an image and overlay filters.
 */
public class ModeIcons {
    public static final ModeIcons COMPOSER = new ModeIcons();
    public static final IconOverlays.RelationKind ALTERNATE = IconOverlays.RelationKind.ALTERNATE;

    /**
     * Paints an overlay onto an icon.
     */
    public interface IconFilter {
        void paint(Graphics2D g, int width, int height);
    }

    /**
     * Marks the alternate relation kind with a corner square.
     */
    public record RelationFilter(IconOverlays.RelationKind kind) implements IconFilter {
        @Override
        public void paint(Graphics2D g, int width, int height) {
            if (kind == ALTERNATE) {
                g.setColor(Color.DARK_GRAY);
                g.fillRect(width - 5, height - 5, 5, 5);
            }
        }
    }

    /**
     * The image (a URL; anything else gives a blank 16 x 16 icon) with the filters painted over it.
     */
    public ImageIcon compose(Object image, Set<IconFilter> filters) {
        ImageIcon base = image instanceof URL url ? new ImageIcon(url) : null;
        int w = base != null && base.getIconWidth() > 0 ? base.getIconWidth() : 16;
        int h = base != null && base.getIconHeight() > 0 ? base.getIconHeight() : 16;
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = result.createGraphics();
        if (base != null) {
            g.drawImage(base.getImage(), 0, 0, null);
        }
        for (IconFilter filter : filters) {
            filter.paint(g, w, h);
        }
        g.dispose();
        return new ImageIcon(result);
    }
}
