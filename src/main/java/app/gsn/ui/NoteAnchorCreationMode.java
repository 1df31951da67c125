/*
 * Creation mode for note editors that registers a single note-anchor creation tool. Its icon is
 * composed from the note anchor image and a fresh filter set.
 */
package app.gsn.ui;

import javax.swing.ImageIcon;

import net.dalvavo.gsn.notation.provider.GSNNotationEditPlugin;
import net.dalvavo.jomt.jview.SubCreationMode;

public class NoteAnchorCreationMode extends SubCreationMode {

  public NoteAnchorCreationMode(NoteEditor editor) {
    super(editor);
    ImageIcon baseIcon = ModeIcons.COMPOSER
        .compose(GSNNotationEditPlugin.getInstance().getImage("full/obj16/NoteAnchor"), newFilterSet());
    this.registerTool("net.dalvavo.gsn.ui.control.mode.CreateNoteAnchor", new IconTool(baseIcon));
  }
}
