package app.gsn.ui;

import static org.junit.jupiter.api.Assertions.*;

import net.dalvavo.gsn.model.*;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jomt.jview.DiagramView;
import org.junit.jupiter.api.Test;

class SmokeTest extends GsnTestBase {
    @Test
    void smoke() {
        DiagramView view = openDiagram();
        DiagramElement g1 = place(view, "CreateGoal", 100, 100);
        DiagramElement g2 = place(view, "CreateGoal", 100, 300);
        DiagramElement c = place(view, "CreateContext", 400, 100);
        connect(view, "CreateSupportedBy", g1, g2);
        connect(view, "CreateSupportedBy", g1, c);
        assertEquals(1, root.getRelationships().size());
        assertEquals(3, root.getAssets().size());
    }
}
