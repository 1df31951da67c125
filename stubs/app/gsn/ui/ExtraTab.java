// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * The extra tab of the properties view.
 */
public class ExtraTab extends TabBase implements NamedTab {
    private static final long serialVersionUID = 1L;

    @Override
    public String getTabName() {
        return "Extra";
    }
}
