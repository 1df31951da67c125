// Stand-in of the host modelling platform.
package core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.emf.common.command.AbstractCommand;

/**
 * Records relationships as hidden in a diagram (undoably).
 */
public class HideRelationshipsCommand extends AbstractCommand {
    private static final Map<String, Set<Object>> HIDDEN = new HashMap<>();
    private final Collection<?> relationships;
    private final String diagramId;
    private final List<Object> added = new ArrayList<>();

    public HideRelationshipsCommand(Collection<?> relationships, String diagramId) {
        this.relationships = relationships;
        this.diagramId = diagramId;
    }

    /**
     * The relationships hidden in that diagram.
     */
    public static Set<Object> hiddenIn(String diagramId) {
        return HIDDEN.getOrDefault(diagramId, Set.of());
    }

    @Override
    protected boolean prepare() {
        return true;
    }

    @Override
    public void execute() {
        Set<Object> hidden = HIDDEN.computeIfAbsent(diagramId, k -> new LinkedHashSet<>());
        relationships.stream().filter(hidden::add).forEach(added::add);
    }

    @Override
    public void undo() {
        HIDDEN.get(diagramId).removeAll(added);
        added.clear();
    }

    @Override
    public void redo() {
        execute();
    }
}
