// Stand-in of the host modelling platform.
package net.dalvavo.jomt.jview;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless dialogs: each records the message shown and answers the set reply (first button unless set).
 */
public class MessageDialogs {
    private static final List<String> SHOWN = new ArrayList<>();
    private static int reply;

    public static int showConfirm(String title, String message) {
        SHOWN.add(message);
        return reply;
    }

    public static void showMessage(String title, String message) {
        SHOWN.add(message);
    }

    /**
     * The messages shown since the last reset.
     */
    public static List<String> getShown() {
        return SHOWN;
    }

    public static void setReply(int button) {
        reply = button;
    }

    public static void reset() {
        SHOWN.clear();
        reply = 0;
    }
}
