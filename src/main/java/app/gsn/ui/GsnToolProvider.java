/*
 * Supplies the tools each editor mode uses on a GSN diagram: creation, move and resize tools, plus
 * connector and border style options. Each create method tests the mode's type in a fixed order,
 * returns the tool for the first match, and returns null for any other mode. Diagram, element and
 * note editors get the plain move handler, and element and note editors get the plain resize
 * handler. A claim editor gets move and resize handlers only when its element carries an
 * AssuranceClaimPoint. Those handlers add 16 to the height before applying bounds. Connector and
 * border styles are the single shared inherited instances, handed out for diagram, element and
 * note editors only.
 */
package app.gsn.ui;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.golf.control.ControlHandler;
import net.dalvavo.gsn.model.AssuranceClaimPoint;
import net.dalvavo.gsn.notation.GSNDiagramElement;
import net.dalvavo.jomt.jview.BasicMoveHandler;
import net.dalvavo.jomt.jview.BasicResizeHandler;
import net.dalvavo.jomt.jview.CreationMode;
import net.dalvavo.jomt.jview.MoveHandler;
import net.dalvavo.jomt.jview.ResizeHandler;

public class GsnToolProvider extends ToolProvider {
    /**
     * Fills the inherited handlerTypes collection with the handler kinds this provider is asked
     * about, including the control handler, for which no create method is shown here.
     */
    public GsnToolProvider() {
        super();
        handlerTypes.add(CreationMode.class);
        handlerTypes.add(MoveHandler.class);
        handlerTypes.add(ResizeHandler.class);
        handlerTypes.add(StyleOptions.ConnectorStyle.class);
        handlerTypes.add(BorderOptions.BorderStyle.class);
        handlerTypes.add(ControlHandler.class);
    }

    @Override
    protected CreationMode createTool(Mode context) {
        // The first matching instanceof branch wins, so the order matters if a mode implements
        // more than one of these editor types.
        if (context instanceof DiagramEditor) {
            return new CreateShapeMode((DiagramEditor) context);
        } else if (context instanceof ModuleEditor) {
            return new ModuleClickMode((ModuleEditor) context);
        } else if (context instanceof ContextEditor) {
            // Context and strategy editors share the same relation creation mode.
            return new RelationCreationMode((ContextEditor) context);
        } else if (context instanceof StrategyEditor) {
            return new RelationCreationMode((StrategyEditor) context);
        } else if (context instanceof NoteEditor) {
            return new NoteAnchorCreationMode((NoteEditor) context);
        }

        return null;
    }

    @Override
    protected MoveHandler createDragTool(Mode context) {
        // Only contexts that expose a diagram element can move; other modes get no drag tool.
        if (context instanceof DiagramElementContext) {
            DiagramElementContext elementContext = (DiagramElementContext) context;
            if (context instanceof DiagramEditor) {
                return new BasicMoveHandler(elementContext, elementContext.getElement());
            } else if (context instanceof ElementEditor) {
                return new BasicMoveHandler(elementContext, elementContext.getElement());
            } else if (context instanceof NoteEditor) {
                return new BasicMoveHandler(elementContext, elementContext.getElement());
            } else if (context instanceof ClaimEditor) {
                // A claim editor whose element is null or lacks an AssuranceClaimPoint semantic
                // gets no drag tool.
                GSNDiagramElement element = elementContext.getElement();
                if (element != null && GsnUtil.hasSemantic(element, AssuranceClaimPoint.class)) {
                    return new BasicMoveHandler(elementContext, elementContext.getElement()) {
                        @Override
                        public void updateBounds(Bounds newBounds) {
                            // Works on a copy, so the caller's bounds keep their height; for
                            // example, a height of 40 is applied as 56.
                            Bounds bounds = DCFactory.eINSTANCE.copyBounds(newBounds);
                            bounds.setHeight(newBounds.getHeight() + 16.0);
                            super.updateBounds(bounds);
                        }
                    };
                }
            }
        }
        return null;
    }

    @Override
    protected ResizeHandler createResizeTool(Mode context) {
        if (context instanceof DiagramElementContext) {
            DiagramElementContext elementContext = (DiagramElementContext) context;
            if (context instanceof ElementEditor) {
                return new BasicResizeHandler(elementContext, elementContext.getElement());
            } else if (context instanceof NoteEditor) {
                return new BasicResizeHandler(elementContext, elementContext.getElement());
            } else if (context instanceof ClaimEditor) {
                GSNDiagramElement element = elementContext.getElement();
                // The same AssuranceClaimPoint check gates resizing, and the same 16-unit height
                // increase applies.
                if (element != null && GsnUtil.hasSemantic(element, AssuranceClaimPoint.class)) {
                    return new BasicResizeHandler(elementContext, elementContext.getElement()) {
                        @Override
                        protected void applyBounds(Bounds newBounds) {
                            Bounds bounds = DCFactory.eINSTANCE.copyBounds(newBounds);
                            bounds.setHeight(newBounds.getHeight() + 16.0);
                            super.applyBounds(bounds);
                        }
                    };
                }
            }
        }
        return null;
    }

    @Override
    protected StyleOptions.ConnectorStyle createConnectorStyle(Mode context) {
        // Claim editors and every other mode get null here, so only these three editor types share
        // the connector style.
        if (context instanceof DiagramEditor) {
            return connectorStyle;
        } else if (context instanceof ElementEditor) {
            return connectorStyle;
        } else if (context instanceof NoteEditor) {
            return connectorStyle;
        }
        return null;
    }

    @Override
    protected BorderOptions.BorderStyle createBorderStyle(Mode context) {
        // Claim editors and every other mode get null here, so only these three editor types share
        // the border style.
        if (context instanceof DiagramEditor) {
            return borderStyle;
        } else if (context instanceof ElementEditor) {
            return borderStyle;
        } else if (context instanceof NoteEditor) {
            return borderStyle;
        }
        return null;
    }
}
