// Stand-in of the host modelling platform (headless).
package app.gsn.ui;

/**
 * The validation tab of the properties view.
 */
public class ValidationTab extends TabBase implements NamedTab {
    private static final long serialVersionUID = 1L;

    @Override
    public String getTabName() {
        return "Validation";
    }
}
