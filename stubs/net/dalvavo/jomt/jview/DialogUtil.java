// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jview;

/**
 * Error dialogs; recorded with the other dialogs.
 */
public class DialogUtil extends MessageDialogs {
    public static void showError(String message) {
        showMessage("", message);
    }
}
