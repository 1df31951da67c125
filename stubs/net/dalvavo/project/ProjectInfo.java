// Stand-in of the host modelling platform.
package net.dalvavo.project;

import java.util.ResourceBundle;

/**
 * What kind of project (named by its id and facet id) and its preferences bundle.
 */
public abstract class ProjectInfo {
    protected ProjectInfo(String id, String facetId) {
    }

    public abstract ResourceBundle getResourceBundle();
}
