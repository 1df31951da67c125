/*
 * Singleton EMF plug-in that resolves images from the class path. doGetImage maps a path to
 * /icons/path.png and returns its URL, or throws FileNotFoundException when it is absent. It
 * delegates to no other locators and reports null as its own plug-in resource locator.
 */
package net.dalvavo.gsn.model.provider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * Resource locator of the GSN model: getImage(path) is the URL of icons/path.png on the class
 * path, cached by EMF's locator; a missing image throws MissingResourceException.
 */
public class GSNEditPlugin extends EMFPlugin {
    private static final GSNEditPlugin INSTANCE = new GSNEditPlugin();

    protected GSNEditPlugin() {
        super(new ResourceLocator[0]);
    }

    public static GSNEditPlugin getInstance() {
        return INSTANCE;
    }

    @Override
    public ResourceLocator getPluginResourceLocator() {
        return null;
    }

    @Override
    protected Object doGetImage(String path) throws IOException {
        // The leading slash makes the lookup start at the class path root, not in this class's
        // package.
        URL url = GSNEditPlugin.class.getResource("/icons/" + path + ".png");
        if (url == null) {
            throw new FileNotFoundException("icons/" + path + ".png");
        }
        return url;
    }
}
