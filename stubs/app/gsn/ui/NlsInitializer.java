// Stand-in of the host modelling platform.
package app.gsn.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Fills the static fields of a messages class from its bundle.
 */
public final class NlsInitializer {
    public static void initialize(String bundle, Class<?> messages, String pluginId) {
        NLS.initializeMessages(bundle, messages);
    }
}
