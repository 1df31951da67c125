/*
 * Binds the show-in-structure-tree command for model tree views and diagram editors to
 * StructureTreeHandler.
 */
package app.gsn.ui;

import net.dalvavo.ui.menu.annotation.Handler;

@Handler(
    targets = {ModelTreeView.class, DiagramEditor.class},
    commands = "common.ShowInStructureTree",
    handlerClass = StructureTreeHandler.class)
public class ShowInStructureTreeHandler {
}
