// Stand-in of the host modelling platform.
package net.dalvavo.project;

import java.util.ResourceBundle;

/** What kind of project: its id, its facet id and its preferences bundle. */
public abstract class ProjectInfo {
    private final String id;
    private final String facetId;

    protected ProjectInfo(String id, String facetId) {
        this.id = id;
        this.facetId = facetId;
    }

    public String getId() {
        return id;
    }

    public String getFacetId() {
        return facetId;
    }

    public abstract ResourceBundle getResourceBundle();
}
