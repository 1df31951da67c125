// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * The development tab of the properties view.
 */
public class DevelopmentTab extends TabBase implements NamedTab {
    private static final long serialVersionUID = 1L;

    @Override
    public String getTabName() {
        return "Development";
    }
}
