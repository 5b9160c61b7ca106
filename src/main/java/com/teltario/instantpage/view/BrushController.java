package com.teltario.instantpage.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.draw.drawtoolspicker.BrushPicker;
import com.teltario.draw.idrawtoolschanged.DrawAttributes;
import com.teltario.instantpage.brush.BrushRenderer;

import java.util.ArrayList;
import java.util.List;

public final class BrushController extends ToolControllerBase {

    /**
     * Reference to the doodleview.
     */
    DoodleView canvasView;

    /**
     * Picker for the brush attributes.
     */
    BrushPicker toolsPicker;

    /**
     * For handling note click show and hide listener.
     */
    List noteListeners;

    /**
     * Reference to the context.
     */
    Context mContext;

    /**
     * Second view handed to the icon renderer.
     */
    private View pickerView;

    /**
     * Class for render the pixel data for the brushview icons
     * according to the tool properties selected.
     */
    private BrushRenderer iconDrawer;

    /**
     * holder for the drawing attributes of
     * brush
     */
    DrawAttributes currentTool;

    /**
     * The brush view must be an ImageView; the icon renderer and updateIcon both cast it.
     */
    public BrushController(final View brushView, final Context context,
            final DoodleView canvasView) {
        mView = brushView;
        this.canvasView = canvasView;
        toolsPicker = new BrushPicker(context);
        mContext = context;
        // The picker reports attribute changes through BrushChangeListener, which sets
        // currentTool.
        toolsPicker.add(new BrushChangeListener(this));
        noteListeners = new ArrayList();
        // Picker setup is posted to a handler on this thread's looper, so it runs after
        // construction completes.
        new Handler().post(new BrushInitTask(this));

        // initialise the brush icon drawer
        if (null == iconDrawer) {
            iconDrawer = new BrushRenderer(context, (ImageView) brushView,
                    (ImageView) pickerView);
        }
    }

    /**
     * Sets the {@link #clickListener} on the view which is passed to the
     * controller.
     */
    public final void attachClickListener() {
        // clickListener is a field initializer, so it is set before any constructor code runs even
        // though it is declared below.
        mView.setOnClickListener(clickListener);
    }

    /**
     * listener for handling on click action for brush.
     */
    View.OnClickListener clickListener = new BrushClickListener(this);

    /**
     * Update corresponding icon of the brush tool with the type, color
     * and thickness of the current tool.
     * @param selected indicates whether the icon is selected from the note.
     */
    public final void updateIcon(final boolean selected) {
        final ImageView brush = (ImageView) mView;
        // The icon is drawn from currentTool's type, width and color, so currentTool must be set
        // before this runs. Alpha does not reach the icon.
        brush.setImageDrawable(iconDrawer.createPenDrawable(selected, false,
                currentTool.type, currentTool.width, currentTool.color));
    }

}
