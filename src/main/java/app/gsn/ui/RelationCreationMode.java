/*
 * Creation mode for context and strategy editors. It offers four relation tools: supported-by and
 * in-context-of, each in a default and an alternate form. The constructor pushes each palette tool
 * and registers one tool for it with an icon carrying that relation-kind overlay. On a press
 * inside a palette tool, the region of the press within the first eligible child chooses which of
 * the four tools becomes active. A press that matches no child is dropped without reaching the
 * superclass. Children with an ExcludedElement ancestor are never eligible.
 */
package app.gsn.ui;

import java.util.Set;

import javax.swing.ImageIcon;

import net.dalvavo.golf.geom2D.Point2D;
import net.dalvavo.gsn.model.provider.GSNEditPlugin;
import net.dalvavo.jomt.jview.SubCreationMode;

/**
 * <p> Mode which is participated during a creation mode, which is used by
 * ContextEditor and StrategyEditor. </p>
 */
public class RelationCreationMode extends SubCreationMode {

  /**
   * These four tools are the only results findTargetTool can return.
   */
  private PaletteTool supportedByTool;

  private PaletteTool alternateSupportedByTool;
  private PaletteTool alternateInContextOfTool;
  private PaletteTool inContextOfTool;

  public RelationCreationMode(DiagramElementContext context) {
    super(context);

    // Tools are pushed and registered in this order: supported-by default, supported-by alternate,
    // in-context-of alternate, in-context-of default.
    supportedByTool = new PaletteTool();
    this.pushTool(supportedByTool);

    registerSupportedBy(IconOverlays.RelationKind.DEFAULT);

    this.alternateSupportedByTool = new PaletteTool();
    pushTool(this.alternateSupportedByTool);
    registerSupportedBy(ModeIcons.ALTERNATE);

    this.alternateInContextOfTool = new PaletteTool();
    pushTool(this.alternateInContextOfTool);
    registerInContextOf(ModeIcons.ALTERNATE);

    this.inContextOfTool = new PaletteTool();
    pushTool(this.inContextOfTool);
    registerInContextOf(IconOverlays.RelationKind.DEFAULT);
  }

  private void registerSupportedBy(IconOverlays.RelationKind kind) {
    String path = "full/obj16/SupportedBy";
    Object image = GSNEditPlugin.getInstance().getImage(path);
    Set<ModeIcons.IconFilter> customFilter = buildEdgeFilter(kind);

    ImageIcon baseIcon = ModeIcons.COMPOSER.compose(image, customFilter);
    IconTool iconTool = new IconTool(baseIcon);

    this.registerTool("net.dalvavo.gsn.ui.control.mode.CreateSupportedBy", iconTool);
  }

  private void registerInContextOf(IconOverlays.RelationKind kind) {
    String path = "full/obj16/InContextOf";
    Object image = GSNEditPlugin.getInstance().getImage(path);
    Set<ModeIcons.IconFilter> customFilter = buildEdgeFilter(kind);

    ImageIcon baseIcon = ModeIcons.COMPOSER.compose(image, customFilter);
    IconTool iconTool = new IconTool(baseIcon);

    this.registerTool("net.dalvavo.gsn.ui.control.mode.CreateInContextOf", iconTool);
  }

  /**
   * Each call starts from a new filter set and adds one relation filter for the given kind.
   */
  private Set<ModeIcons.IconFilter> buildEdgeFilter(IconOverlays.RelationKind kind) {
    Set<ModeIcons.IconFilter> filters = this.newFilterSet();
    filters.add(new ModeIcons.RelationFilter(kind));
    return filters;
  }

  /**
   * The mode determines the type of relation to be started drawing according to the position pressed.
   *
   * @param point  The coordinates pressed
   */
  @Override
  protected void pressed(Point2D point) {
    Mode mode = this.getOwner();
    // When the owner is not a PaletteTool, the press goes straight to the superclass with the
    // active tool unchanged.
    if (mode instanceof PaletteTool) {
      PaletteTool paletteTool = this.findTargetTool((PaletteTool) mode, point);
      if (paletteTool == null) {
        return;
      }
      // Swaps tools only when the chosen one is not already active, so a repeated press on the
      // same region does not pop and push again.
      if (this.getActiveTool() != paletteTool) {
        this.popTool();
        this.pushTool(paletteTool);
      }
    }
    super.pressed(point);
  }

  /**
   * Exclude nodes that are excluded as relationship destinations.
   */
  @Override
  protected boolean isTarget(PaletteTool owner) {
    // Requires both the inherited target test and the absence of any ExcludedElement ancestor.
    if (super.isTarget(owner)) {
      if (ElementFinder.findAncestor(owner, ExcludedElement.class) == null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Each candidate child must be an AreaProvider, since it is cast without a check.
   */
  private PaletteTool findTargetTool(PaletteTool owner, Point2D point) {
    for (PaletteTool tool : owner.getChildren()) {
      if (isTarget(tool)) {
        // the region of the pressed point decides which relation tool is used
        switch (regionOf(areaOf((AreaProvider) tool), point)) {
          case 0:
            return this.inContextOfTool;
          case 1:
            return this.alternateSupportedByTool;
          case 2:
            return this.alternateInContextOfTool;
          case 3:
            return this.supportedByTool;
          default:
        }
      }
    }
    return null;
  }

}
