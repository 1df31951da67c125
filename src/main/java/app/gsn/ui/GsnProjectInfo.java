/*
 * Identifies the GSN project type to the project framework and loads its preference texts for the
 * default locale.
 */
package app.gsn.ui;

import java.util.Locale;
import java.util.ResourceBundle;

import net.dalvavo.project.ProjectInfo;

/**
 * Project information of GSN.
 */
public class GsnProjectInfo extends ProjectInfo {
    
    public GsnProjectInfo() {
        super("net.dalvavo.gsn", "gsn");
    }
    
    public ResourceBundle getResourceBundle() {
        // The bundle is looked up for the default locale on every call; ResourceBundle throws
        // MissingResourceException if no matching bundle exists.
        return ResourceBundle.getBundle("net.dalvavo.gsn.ui.Preferences", Locale.getDefault());
    }
}
