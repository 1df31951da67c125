// Stand-in of the host modelling platform.
package net.dalvavo.ui.model;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * A menu context: an id, the bundle of its labels and its commands.
 */
public class AContext {
    private final String id;
    private final String baseName;
    private final List<ACommand> commands = new ArrayList<>();

    public AContext(String id, String baseName) {
        this.id = id;
        this.baseName = baseName;
    }

    public String getId() {
        return id;
    }

    public List<ACommand> getCommands() {
        return commands;
    }

    /**
     * The command with that id, or null.
     */
    public ACommand getCommand(String commandId) {
        return commands.stream().filter(c -> c.getId().equals(commandId)).findFirst().orElse(null);
    }

    /**
     * A "%key" label read from the bundle; any other label as it is.
     */
    public String getLabel(String key) {
        return key.startsWith("%") ? ResourceBundle.getBundle(baseName).getString(key.substring(1)) : key;
    }
}
