package com.teltario.instantpage.view;

import com.teltario.draw.idrawtoolschanged.DrawAttributes;
import com.teltario.draw.idrawtoolschanged.IDrawtoolsChanged;

/**
 * brushlistener to handle event when user change
 * color ,brushsize and brush type in the
 * draw tools picker
 */
final class BrushChangeListener implements IDrawtoolsChanged {
    /**
     * the BrushController.
     */
    final BrushController brushController;

    /**
     * the constructor.
     * @param controller the BrushController.
     */
    BrushChangeListener(final BrushController controller) {
        brushController = controller;
    }

    /**
     * DrawAttributes holds the various attributes like,
     * pentype
     * pencolor
     * penwidth
     * pentransparency
     * which is selected by the user.
     */
    @Override
    public void onAttributeChanged(final DrawAttributes tool) {
        // Changes are dropped while canvasView is null, and then currentTool and the icon also
        // stay as they were.
        if (null != brushController.canvasView) {
            // The pen type is set before the full style, which repeats the type.
            brushController.canvasView
                    .setPenType(tool.type);
            brushController.canvasView
                    .setPenStyle(tool.type, tool.color, tool.width,
                            tool.alpha);
            // currentTool must be stored before updateIcon, which draws the icon from it.
            brushController.currentTool = tool;
            brushController.updateIcon(true);
        }
    }

    /**
     * DrawAttributes holds the various attributes like,
     * pentype
     * pencolor
     * penwidth
     * pentransparency
     * which is selected by the user.
     */
    @Override
    public void onAttributePairChanged(final DrawAttributes tool,
            final DrawAttributes lastTool) {
        if (null != brushController.canvasView) {
            // Unlike onAttributeChanged, an unchanged pair is skipped entirely, as judged by
            // DrawAttributes.equals.
            if (!tool.equals(lastTool)) {
                brushController.canvasView
                        .setPenType(tool.type);
                brushController.canvasView.setPenStyle(tool.type,
                        tool.color, tool.width,
                        tool.alpha);

                brushController.currentTool = tool;
                brushController.updateIcon(true);
            }
        }
    }
}
