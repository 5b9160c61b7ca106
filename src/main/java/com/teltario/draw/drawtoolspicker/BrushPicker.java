/*
 * Manages the popup for picking a drawing brush, keeping six brush entries (one per brush type 1
 * to 6, each with its own width, color and palette pointer) plus the picker's current width, color
 * choice and alpha. initialize() must run first and runs once per instance: it reads the saved
 * values from SharedPreferences, builds the entries, the active ChangeRecord and the Paint, then
 * inflates the popup and wires its listeners. Later changes, such as a brush chosen from the
 * library in applyLibraryBrush, update the picker fields and the matching entry, then the popup
 * widgets. They then replace activeItem and pass the new and previous attributes to every
 * IDrawtoolsChanged held by the ItemStore base. Dismissing the popup writes everything back
 * through savePreferences.
 */
package com.teltario.draw.drawtoolspicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.teltario.draw.brush.BaseStroke;
import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.draw.idrawtoolschanged.DrawAttributes;
import com.teltario.draw.idrawtoolschanged.IDrawtoolsChanged;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.instantpage.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BrushPicker extends ItemStore {
    /**
     * Tag used by the Log.v call in notifyChanged.
     */
    public static String TAG = "DrawToolsPicker";

    /**
     * Bit in initState that initialize() sets so its body runs at most once per picker.
     */
    static int INIT_FLAG = 0x1;

    /**
     * Twelve opaque preset colors indexed by colorIndex; selectedColorId matches the low 24 bits
     * of the active color against these same values to pick frames A to K and M, with frame L
     * reserved for the custom palette color.
     */
    static final int[] PRESET_COLORS =
    {
        0xFFFFFFFF, 0xFFB4B4B4, 0xFF5A5A5A, 0xFF000000,
        0xFFE70012, 0xFFFF9900, 0xFFFFF100, 0xFF8FC31F,
        0xFF009944, 0xFF00A0E9, 0xFF1D2088, 0xFFE5007F
    };

    /**
     * The preview path holds at most this many x,y pairs, so circlePoints has room for 160 floats.
     */
    private final int maxPoints = 80;
    /**
     * Filled once by initialize(); drawStrokePreview hands this array to every preview stroke.
     */
    private float[] circlePoints = new float[maxPoints * 2];

    Context mContext = null;
    PopupWindow popupWindow = null;
    /**
     * Created lazily by getCallback, so every caller shares one PopupController.
     */
    private PopupController callback = null;
    /**
     * Looked up in initialize(); null before that, which is why applyLibraryBrush checks it before
     * use.
     */
    SeekBar alphaSeekBar = null;
    TextView alphaText = null;

    /**
     * Width of the current brush; overwritten from preferences and library brushes and saved as
     * PICKER_STROKE.
     */
    float mStrokeWidth = DefaultValues.strokeWidths[2];
    /**
     * Current brush type, 1 to 6; selectBrushIndex maps it to brushItems index type minus one.
     */
    int brushType = 1;
    /**
     * Index into PRESET_COLORS, or 100 when the selected entry uses the custom palette color (see
     * loadSelectedItem).
     */
    int colorIndex;
    int paletteColor;
    /**
     * Alpha on a 0 to 255 scale, applied only to type 5; the seek bar shows it as a percentage, so
     * 95 shows as 37.
     */
    int doodleAlpha = 95;
    /**
     * Set only by markCustomColorSet or the saved value; a custom palette color is applied only
     * when both this and penPalette are true.
     */
    boolean customColorSet = false;
    boolean penPalette;
    /**
     * Accepted from preferences only if it equals one of DefaultValues.eraserWidths; otherwise the
     * constructor default stays.
     */
    float eraserWidth;

    Paint paint;
    ImageView penPreview;
    ResourceIds resourceIds;
    BrushAdapter libraryAdapter;
    BrushLibrary brushLibrary;
    SharedPreferences prefs;

    /**
     * The record describing the brush now in use; renderPenPreview, selectedColorId and
     * initialize() read it, so it must be set before they run.
     */
    ChangeRecord activeItem = null;
    /**
     * Holds the record replaced by the last library selection, passed as the old attributes to
     * listeners.
     */
    ChangeRecord previousItem = null;

    int initState;

    /**
     * One listener shared by every view listed in resourceIds.popupClickIds.
     */
    private View.OnClickListener clickListener = new BrushPickerClickListener(this);

    /**
     * Six BrushEntry objects at indices 0 to 5 for brush types 1 to 6; empty until initialize()
     * fills it.
     */
    ArrayList brushItems;

    /**
     * Changed only by selectBrushIndex; every read of brushItems for the current brush goes
     * through it.
     */
    int selectedIndex;
    /**
     * Color picker pointer position for the custom color, loaded with paletteColor when an entry's
     * colorType is 100.
     */
    int paletteX;
    int paletteY;

    BrushListener changeListener;

    int pickerMode;

    /**
     * Only stores the context, opens the preference file and creates the brush library; no
     * entries, paint or popup exist until initialize().
     */
    public BrushPicker(Context context) {
        brushItems = new ArrayList();

        initState = 0;
        activeItem = null;
        previousItem = null;

        selectedIndex = 0;

        paint = null;
        penPreview = null;

        resourceIds = null;
        libraryAdapter = null;
        brushLibrary = null;

        prefs = null;

        // Default preset index, used until preferences are read.
        colorIndex = 5;
        paletteColor = 0xFFFFFFFF;

        paletteX = 0;
        paletteY = 0;
        penPalette = false;

        mStrokeWidth = DefaultValues.strokeWidths[2];
        // Fallback eraser width, kept when the saved one is not in the allowed list.
        eraserWidth = DefaultValues.eraserWidths[0];

        changeListener = new ToolCallbackAdapter(this);

        // Rejected here with IllegalArgumentException, before mContext is stored or used.
        if (context == null)
            throw new IllegalArgumentException("context cannot be null!");

        mContext = context;
        // The same preference file is read in initialize() and written in savePreferences().
        prefs = mContext.getSharedPreferences("DRAW_TOOL_PICKER", Context.MODE_PRIVATE);
        brushLibrary = new BrushLibrary(context);
        pickerMode = 0;
    }

    /**
     * Static forwarder to createItem for callers holding only a picker reference.
     */
    static ChangeRecord createItemFor(BrushPicker picker, BrushEntry item) {
        return picker.createItem(item);
    }

    /**
     * Builds a new record from an entry: its color, id as type and width, with the entry's minimum
     * and maximum widths carried in the dashLength and dashSpacing fields; only an entry whose id
     * is 5 also gets doodleAlpha.
     */
    ChangeRecord createItem(BrushEntry item) {
        ChangeRecord itemRecord = new ChangeRecord(this, (byte) 0);
        itemRecord.attributes.color = item.style.color;
        itemRecord.attributes.type = item.id;
        itemRecord.attributes.width = item.strokeWidth;
        itemRecord.attributes.dashLength = item.minStrokeWidth;
        itemRecord.attributes.dashSpacing = item.maxStrokeWidth;
        if (item.id == 5) {
            itemRecord.attributes.alpha = doodleAlpha;
        }
        return itemRecord;
    }

    /**
     * Creates a Brush of the given type with the attributes' color, alpha and width, asks it for a
     * renderer and, when one is returned, draws it along circlePoints onto the canvas.
     */
    private void drawStrokePreview(Canvas canvas, DrawAttributes drawAttributes, int brushType_){
        Brush newBrush = new Brush(brushType_);
        newBrush.setColor(drawAttributes.color);
        newBrush.setAlpha(drawAttributes.alpha);
        newBrush.setStrokeWidth(drawAttributes.width);
        BaseStroke stroke = (BaseStroke) newBrush.createRenderer(mContext, null);
        if (stroke != null) {
            stroke.setPoints(circlePoints);
            stroke.draw(canvas);
        }
    }

    /**
     * Sets the icon and label for brush types 1 to 6; any other value leaves both views as they
     * were.
     */
    private void updateBrushButton(ImageButton brushButton, TextView brushTextView){
        switch (this.brushType){
            case 1:
                brushButton.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_popup_pen3));
                brushTextView.setText(InstantPageLayouts.loadResources(mContext).getString(R.string.brush_edit_dialog_rollerpen));
                break;
            case 2:
                brushButton.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_popup_pen2));
                brushTextView.setText(InstantPageLayouts.loadResources(mContext).getString(R.string.brush_edit_dialog_pen));
                break;
            case 3:
                brushButton.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_popup_pen5));
                brushTextView.setText(InstantPageLayouts.loadResources(mContext).getString(R.string.brush_edit_dialog_brush));
                break;
            case 4:
                brushButton.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_popup_pen1));
                brushTextView.setText(InstantPageLayouts.loadResources(mContext).getString(R.string.brush_edit_dialog_pencil));
                break;
            case 5:
                brushButton.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_popup_pen4));
                brushTextView.setText(InstantPageLayouts.loadResources(mContext).getString(R.string.brush_edit_dialog_marker));
                break;
            case 6:
                brushButton.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_popup_pen6));
                brushTextView.setText(InstantPageLayouts.loadResources(mContext).getString(R.string.brush_edit_dialog_airbrush));
                break;
        }
    }

    /**
     * Draws the active record into a new ARGB_8888 bitmap sized by the preview dimensions and
     * shows it in the view; a fresh bitmap is made on every call.
     */
    void renderPenPreview(ImageView penPreivew){
        Resources resources = InstantPageLayouts.loadResources(mContext);
        Bitmap preview = Bitmap.createBitmap(
                (int)resources.getDimension(R.dimen.preview_image_width),
                (int)resources.getDimension(R.dimen.preview_image_height),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        drawStrokePreview(canvas, activeItem.attributes, this.brushType);

        penPreivew.setImageBitmap(preview);
    }

    /**
     * Previews a Paint by copying its alpha, color and stroke width into new attributes with the
     * given type.
     */
    static void drawPaintPreview(BrushPicker picker, Canvas canvas, Paint paint, int type) {
        DrawAttributes attributes = new DrawAttributes();
        attributes.alpha = paint.getAlpha();
        attributes.color = paint.getColor();
        attributes.width = paint.getStrokeWidth();
        attributes.type = type;
        picker.drawStrokePreview(canvas, attributes, type);
    }

    /**
     * Forwards to applyLibraryBrush for this picker.
     */
    void onBrushSelected(BrushSettings brush) {
        applyLibraryBrush(this, brush);
    }

    static void renderPenPreviewFor(BrushPicker picker, ImageView view) {
        picker.renderPenPreview(view);
    }

    // Applies a brush chosen from the brush library to the picker and its popup.
    static void applyLibraryBrush(BrushPicker picker, BrushSettings brush) {
        // Kept before activeItem is replaced so notifyChanged can report old and new attributes;
        // needs initialize() to have run, since popupWindow, paint, resourceIds and the entries
        // are used below.
        picker.previousItem = picker.activeItem;
        picker.brushType = brush.getPenType();
        picker.mStrokeWidth = brush.getStrokeWidth();
        picker.colorIndex = brush.getColorIndex();
        picker.penPalette = brush.isCustomColorEnabled();
        picker.paletteColor = brush.getCustomColor();
        picker.doodleAlpha = brush.getAlpha();
        // Pointer position in the color picker for the brush's custom color.
        int pointerX = brush.getPaletteX();
        int pointerY = brush.getPaletteY();
        // The custom color is applied only when the brush asks for it and a custom color has been
        // set; the entry is then marked with colorType 100 so loadSelectedItem treats it as a
        // palette color.
        if (picker.penPalette && picker.customColorSet) {
            ((ImageView) picker.popupWindow.getContentView().findViewById(R.id.editor_func_color_L)).setBackgroundColor(picker.paletteColor);
            picker.paint.setColor(picker.paletteColor);
            ((ColorPickerViewCustom) picker.popupWindow.getContentView().findViewById(R.id.color_picker_view)).setCurrent(pointerX, pointerY);
            picker.selectBrushIndex(picker.brushType);
            ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).style.colorType = 100;
            ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).style.color = picker.paletteColor;
            ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).style.offsetX = pointerX;
            ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).style.offsetY = pointerY;
        } else {
            // Otherwise the entry takes the preset color, so colorIndex must be a valid index into
            // PRESET_COLORS.
            picker.selectBrushIndex(picker.brushType);
            ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).style.colorType = picker.colorIndex;
            ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).style.color = PRESET_COLORS[picker.colorIndex];
        }
        // Every color frame goes back to the normal image; refreshSelection below marks the
        // selected one again when the popup is showing.
        for (int frameId : picker.resourceIds.colorFrameIds) {
            View v = picker.popupWindow.getContentView().findViewById(frameId);
            if (v != null) {
                ((ImageView) v).setImageResource(R.drawable.asus_color_frame_n);
            }
        }
        // Only type 5 uses alpha, so the alpha controls are dimmed for the other types and enabled
        // with the saved value for type 5, e.g. alpha 128 gives progress 50.
        if (picker.brushType != 5) {
            if (picker.alphaSeekBar != null && picker.alphaSeekBar.isEnabled()) {
                picker.setAlphaEnabled(false);
            }
            if (picker.alphaText != null && picker.alphaText.isEnabled()) {
                picker.setAlphaLabelEnabled(false);
            }
        } else {
            if (picker.alphaSeekBar != null) {
                int progress = (int) (picker.doodleAlpha / 255.0f * 100f);
                picker.alphaSeekBar.setProgress(progress);
                picker.setAlphaEnabled(true);
            }
            if (picker.alphaText != null && !picker.alphaText.isEnabled()) {
                picker.setAlphaLabelEnabled(true);
            }
        }
        // Progress is the width's position between the entry's minimum and maximum times 100, e.g.
        // minimum 1, maximum 11, width 6 gives 50.
        SeekBar strokeSeeker = (SeekBar) picker.popupWindow.getContentView().findViewById(R.id.seekbar_width);
        picker.selectBrushIndex(picker.brushType);
        ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).strokeWidth = picker.mStrokeWidth;
        strokeSeeker.setProgress((int) ((((BrushEntry) picker.brushItems.get(picker.selectedIndex)).strokeWidth -
                ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).minStrokeWidth) /
                (((BrushEntry) picker.brushItems.get(picker.selectedIndex)).maxStrokeWidth -
                ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).minStrokeWidth) * 100f));
        // A new record replaces activeItem so later reads see the library brush; listeners get it
        // paired with the record saved above.
        picker.activeItem = picker.createItem((BrushEntry) picker.brushItems.get(picker.selectedIndex));
        picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes,
                new IDrawtoolsChanged.AttType[]{IDrawtoolsChanged.AttType.TYPE});
        // The preview is redrawn only when the view was found in the popup.
        if (picker.penPreview != null) {
            picker.renderPenPreview(picker.penPreview);
        }
        // Does nothing unless the popup is showing.
        picker.refreshSelection();
    }

    /**
     * Static forwarder to notifyChanged.
     */
    static void notifyChangedFor(BrushPicker picker, DrawAttributes currentDrawAttributes,
            DrawAttributes previousDrawAttributes, IDrawtoolsChanged.AttType[] types) {
        picker.notifyChanged(currentDrawAttributes, previousDrawAttributes, types);
    }

    /**
     * Calls onAttributePairChanged on each item returned by getItems(); a null list notifies no
     * one. The types array must have at least one element because its first is logged.
     */
    void notifyChanged(DrawAttributes currentDrawAttributes, DrawAttributes previousDrawAttributes, IDrawtoolsChanged.AttType[] types) {
        Log.v(TAG, "TYPE CODE:"+types[0].toString());
        List callbacks = getItems();
        if (callbacks != null) {
            Iterator i = callbacks.iterator();
            while (i.hasNext())
                ((IDrawtoolsChanged)i.next()).onAttributePairChanged(
                        currentDrawAttributes, previousDrawAttributes);
        }
    }



    /**
     * Brings the popup's widgets in line with brushType and the selected entry; it returns at once
     * when there is no popup or it is not showing.
     */
    final void refreshSelection() {

        if ((popupWindow == null) || (popupWindow.isShowing() != true)) {
            return;
        }

        View contentView = popupWindow.getContentView();

        // brushButtonId returns 1 for an unknown type, which matches no button, so then all are
        // cleared.
        int selectedId = BrushPicker.brushButtonId(this.brushType);
        for (int buttonID : resourceIds.brushButtonIds) {
            View v = contentView.findViewById(buttonID);
            // Brush button views are used without a null check, so every id in brushButtonIds must
            // exist in the layout.
            v.setSelected(false);
            if (v.getId() == selectedId)
                v.setSelected(true);
        }

        // selectedColorId gives -1 when the active color matches no preset, leaving every frame in
        // its normal image.
        selectedId = selectedColorId();
        for (int buttonID : resourceIds.colorFrameIds) {
            ImageView v = (ImageView)contentView.findViewById(buttonID);
            if (v != null) {
                v.setSelected(false);
                v.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_color_frame_n));
                if (v.getId() == selectedId) {
                    v.setSelected(true);
                    v.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_color_frame_p));
                }
            }
        }

        ImageButton colorSelectBtn = (ImageButton)contentView.findViewById(R.id.select_color);
        colorSelectBtn.setBackgroundColor(((BrushEntry)brushItems.get(selectedIndex)).style.color);

        TextView colorName = (TextView)contentView.findViewById(R.id.select_color_name);
        colorName.setText(ColorNames.nameOf(((BrushEntry)brushItems.get(selectedIndex)).style.color));

        // Keep the alpha seek bar background in the current brush color.
        Drawable dr = ScrollbarDrawables.createScrollbarDrawable(mContext, ((BrushEntry)brushItems.get(selectedIndex)).style.color);
        // alphaSeekBar is set by initialize(), so this method needs initialize() to have run
        // before the popup is shown.
        alphaSeekBar.setBackgroundDrawable(dr);

        ImageButton brushSelectBtn = (ImageButton)contentView.findViewById(R.id.select_brush);
        TextView brushName = (TextView)contentView.findViewById(R.id.select_brush_name);
        updateBrushButton(brushSelectBtn, brushName);
    }

    /**
     * Inflates a new content view on each call, dismissing a popup that is still showing, and
     * builds an unshown PopupWindow around it.
     */
    private void createPopup() {
        View contentView = InstantPageLayouts.inflatePenMenu(mContext);
        if ((popupWindow != null) && (popupWindow.isShowing())) {
            popupWindow.dismiss();
        }

        contentView.setBackgroundDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_supernote_dropdown_r));

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Screen width in dp, rounded; e.g. 1080 px at density 3.0 gives 360, so no shrink, while
        // anything under 360 shrinks the content to 95% across.
        int widthDp = (int)(dm.widthPixels / dm.density + 0.5);
        if(widthDp < 360)
            contentView.setScaleX(0.95f);
        else
            contentView.setScaleX(1.00f);

        popupWindow = null;
        // The popup is created unfocusable here and made focusable below.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);

        // Views from popupClickIds that the layout lacks are skipped.
        for (int btnID : resourceIds.popupClickIds) {
            View v = contentView.findViewById(btnID);
            if (v != null) {
                v.setOnClickListener(clickListener);
            }
        }

        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        // PopupDismissListener receives the dismissal of this popup.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets PopupWindow react to outside touches on older Android
        // releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Returns the color frame view id for the current color: the palette frame L in palette mode,
     * else the preset frame whose color equals the active color with its alpha masked off, e.g.
     * 0x80E70012 masks to 0xE70012 and gives frame E. No match gives -1.
     */
    final int selectedColorId() {
        int colorResId = -1;

        if (penPalette) {
            colorResId = R.id.editor_func_color_L;
        }
        else {
            switch (activeItem.attributes.color & 0x00FFFFFF) {
                case 0xFFFFFF:
                    colorResId = R.id.editor_func_color_A;
                    break;
                case 0xB4B4B4:
                    colorResId = R.id.editor_func_color_B;
                    break;
                case 0x5A5A5A:
                    colorResId = R.id.editor_func_color_C;
                    break;
                case 0x000000:
                    colorResId = R.id.editor_func_color_D;
                    break;
                case 0xE70012:
                    colorResId = R.id.editor_func_color_E;
                    break;
                case 0xFF9900:
                    colorResId = R.id.editor_func_color_F;
                    break;
                case 0xFFF100:
                    colorResId = R.id.editor_func_color_G;
                    break;
                case 0x8FC31F:
                    colorResId = R.id.editor_func_color_H;
                    break;
                case 0x009944:
                    colorResId = R.id.editor_func_color_I;
                    break;
                case 0x00A0E9:
                    colorResId = R.id.editor_func_color_J;
                    break;
                case 0x1D2088:
                    colorResId = R.id.editor_func_color_K;
                    break;
                case 0xE5007F:
                    colorResId = R.id.editor_func_color_M;
                    break;
                default:
                    break;
            }
        }

        return colorResId;
    }

    /**
     * Copies the selected entry's width and color index into the picker; colorType 100 marks a
     * palette color, and only then are paletteColor and the pointer position replaced, otherwise
     * they keep their old values.
     */
    final void loadSelectedItem() {
        mStrokeWidth = ((BrushEntry)brushItems.get(selectedIndex)).strokeWidth;
        colorIndex = ((BrushEntry)brushItems.get(selectedIndex)).style.colorType;

        if (colorIndex == 100) {
            paletteColor = ((BrushEntry)brushItems.get(selectedIndex)).style.color;
            paletteX = ((BrushEntry)brushItems.get(selectedIndex)).style.offsetX;
            paletteY = ((BrushEntry)brushItems.get(selectedIndex)).style.offsetY;
            penPalette = true;
        }
        else {
            penPalette = false;
        }

    }

    static void doNothing() {
    }

    /**
     * Selects the entry for the given type, loads its values and gives the paint its color; paint
     * exists only after initialize(), and an unknown type leaves the previous entry selected.
     */
    static void switchBrush(BrushPicker picker, int brushTool) {
        picker.selectBrushIndex(brushTool);
        picker.loadSelectedItem();
        PaintUtils.setPaintColor(picker.paint, ((BrushEntry) picker.brushItems.get(picker.selectedIndex)).style.color);
    }

    /**
     * Re-applies the entry for the current brushType.
     */
    void syncSelectedBrush() {
        switchBrush(this, brushType);
    }

    void applyBrushType(int brushTool) {
        applyBrushPaint(this, brushTool);
    }

    /**
     * Chooses the PaintUtils call for each type: resetPaint for 1, 3 and 6, applyBlurPaint for 2,
     * applySoftPaint for 4 and applySquarePaint for 5; other values leave the paint as is.
     */
    static void applyBrushPaint(BrushPicker picker, int brushTool) {
        Paint paint = picker.paint;
        switch (brushTool) {
            case 1:
                PaintUtils.resetPaint(paint);
                break;
            case 2:
                PaintUtils.applyBlurPaint(paint);
                break;
            case 3:
                PaintUtils.resetPaint(paint);
                break;
            case 4:
                PaintUtils.applySoftPaint(paint);
                break;
            case 5:
                PaintUtils.applySquarePaint(paint);
                break;
            case 6:
                PaintUtils.resetPaint(paint);
                break;
            default:
                break;
        }
    }

    /**
     * Dims the alpha seek bar to 15% opacity when disabled and restores full opacity when enabled;
     * alphaSeekBar must already be set by initialize().
     */
    final void setAlphaEnabled(boolean flag){
        float btn_alpha = 0.15f;
        if(flag) {
            btn_alpha = 1.0f;
        }

        alphaSeekBar.setAlpha(btn_alpha);
        alphaSeekBar.setEnabled(flag);
    }
    /**
     * The alpha label and the percentage text in the popup share the same enabled state and
     * opacity.
     */
    final void setAlphaLabelEnabled(boolean flag){
        float btn_alpha = 0.15f;
        if(flag) {
            btn_alpha = 1.0f;
        }

        alphaText.setAlpha(btn_alpha);
        alphaText.setEnabled(flag);

        TextView alpha_percentage = (TextView)popupWindow.getContentView().findViewById(R.id.alpha_percentage);
        alpha_percentage.setAlpha(btn_alpha);
        alpha_percentage.setEnabled(flag);
    }

    /**
     * Records that a custom color exists; always returns true, and no method here sets the flag
     * back to false.
     */
    static boolean markCustomColorSet(BrushPicker picker) {
        picker.customColorSet = true;
        return true;
    }

    /**
     * Forwards to markCustomColorSet.
     */
    void applyCustomColorMode() {
        markCustomColorSet(this);
    }

    /**
     * Maps brush types 1 to 6 to their button view ids; any other type returns 1.
     */
    static int brushButtonId(int brushTool) {
        int brushResId = 1;

        switch (brushTool)
        {
            case 1:
                brushResId = R.id.editor_func_d_brush_normal;
                break;
            case 2:
                brushResId = R.id.editor_func_d_brush_scribble;
                break;
            case 3:
                brushResId = R.id.editor_func_d_brush_writingbrush;
                break;
            case 4:
                brushResId = R.id.editor_func_d_brush_sketch;
                break;
            case 5:
                brushResId = R.id.editor_func_d_brush_markpen;
                break;
            case 6:
                brushResId = R.id.editor_func_d_brush_mark;
                break;
        }

        return brushResId;
    }

    /**
     * Brush type n selects index n minus 1 for n from 1 to 6, matching the order initialize()
     * builds brushItems in; other values leave selectedIndex unchanged.
     */
    final void selectBrushIndex(int brushTool) {
        switch (brushTool)
        {
            case 1:
                selectedIndex = 0;
                break;
            case 2:
                selectedIndex = 1;
                break;
            case 3:
                selectedIndex = 2;
                break;
            case 4:
                selectedIndex = 3;
                break;
            case 5:
                selectedIndex = 4;
                break;
            case 6:
                selectedIndex = 5;
                break;
        }
    }

    /**
     * Saves the brush library first, then the picker values and each entry's width, color, color
     * index and pointer position under keys that initialize() reads back. The entry block runs
     * only once the list is filled and expects all six entries; commit writes synchronously.
     */
    static void savePreferences(BrushPicker picker) {
        picker.brushLibrary.save();
        if (picker.prefs != null) {
            SharedPreferences.Editor editor = picker.prefs.edit();
            editor.putInt("PICKER_DOODLE_BRUSH", picker.brushType);
            editor.putFloat("PICKER_STROKE", picker.mStrokeWidth);
            editor.putFloat("PICKER_ERASER", picker.eraserWidth);
            editor.putInt("ColorIndex", picker.colorIndex);
            editor.putInt("DoodleAlpha", picker.doodleAlpha);
            editor.putBoolean("penpalette", picker.penPalette);
            editor.putInt("palettecolor", picker.paletteColor);
            editor.putBoolean("customcolorset", picker.customColorSet);
            if (picker.brushItems.size() > 0) {
                // Index 3 is stored under the Pencil keys and index 5 under the AirBrush keys, the
                // same pairing initialize() uses when loading.
                editor.putFloat("PencilWidth", ((BrushEntry)picker.brushItems.get(3)).strokeWidth);
                editor.putFloat("RollerPenWidth", ((BrushEntry)picker.brushItems.get(0)).strokeWidth);
                editor.putFloat("PenWidth", ((BrushEntry)picker.brushItems.get(1)).strokeWidth);
                editor.putFloat("MarkerWidth", ((BrushEntry)picker.brushItems.get(4)).strokeWidth);
                editor.putFloat("BrushWidth", ((BrushEntry)picker.brushItems.get(2)).strokeWidth);
                editor.putFloat("AirBrushWidth", ((BrushEntry)picker.brushItems.get(5)).strokeWidth);

                editor.putInt("PencilColor", ((BrushEntry)picker.brushItems.get(3)).style.color);
                editor.putInt("RollerPenColor", ((BrushEntry)picker.brushItems.get(0)).style.color);
                editor.putInt("PenColor", ((BrushEntry)picker.brushItems.get(1)).style.color);
                editor.putInt("MarkerColor", ((BrushEntry)picker.brushItems.get(4)).style.color);
                editor.putInt("BrushColor", ((BrushEntry)picker.brushItems.get(2)).style.color);
                editor.putInt("AirBrushColor", ((BrushEntry)picker.brushItems.get(5)).style.color);

                editor.putInt("PencilColorIndex", ((BrushEntry)picker.brushItems.get(3)).style.colorType);
                editor.putInt("RollerPenColorIndex", ((BrushEntry)picker.brushItems.get(0)).style.colorType);
                editor.putInt("PenColorIndex", ((BrushEntry)picker.brushItems.get(1)).style.colorType);
                editor.putInt("MarkerColorIndex", ((BrushEntry)picker.brushItems.get(4)).style.colorType);
                editor.putInt("BrushColorIndex", ((BrushEntry)picker.brushItems.get(2)).style.colorType);
                editor.putInt("AirBrushColorIndex", ((BrushEntry)picker.brushItems.get(5)).style.colorType);

                editor.putInt("PencilColorX", ((BrushEntry)picker.brushItems.get(3)).style.offsetX);
                editor.putInt("RollerPenColorX", ((BrushEntry)picker.brushItems.get(0)).style.offsetX);
                editor.putInt("PenColorX", ((BrushEntry)picker.brushItems.get(1)).style.offsetX);
                editor.putInt("MarkerColorX", ((BrushEntry)picker.brushItems.get(4)).style.offsetX);
                editor.putInt("BrushColorX", ((BrushEntry)picker.brushItems.get(2)).style.offsetX);
                editor.putInt("AirBrushColorX", ((BrushEntry)picker.brushItems.get(5)).style.offsetX);

                editor.putInt("PencilColorY", ((BrushEntry)picker.brushItems.get(3)).style.offsetY);
                editor.putInt("RollerPenColorY", ((BrushEntry)picker.brushItems.get(0)).style.offsetY);
                editor.putInt("PenColorY", ((BrushEntry)picker.brushItems.get(1)).style.offsetY);
                editor.putInt("MarkerColorY", ((BrushEntry)picker.brushItems.get(4)).style.offsetY);
                editor.putInt("BrushColorY", ((BrushEntry)picker.brushItems.get(2)).style.offsetY);
                editor.putInt("AirBrushColorY", ((BrushEntry)picker.brushItems.get(5)).style.offsetY);
            }
            editor.commit();
        }
    }

    /**
     * Dismissal is the point where the picker state is written to preferences.
     */
    void onPopupDismissed() {
        savePreferences(this);
    }

    /**
     * Shows a short toast using the picker's context.
     */
    void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Updates the width seek bar and palette frame first, then the rest of the selection.
     */
    void refreshBrushViews() {
        refreshStrokeAndPalette(this);
        refreshSelection();
    }

    /**
     * Sets the width seek bar from the selected entry with the same min-to-max percentage as
     * elsewhere and, in palette mode, shows frame L pressed with the palette color and moves the
     * picker pointer. popupWindow must exist, since unlike refreshSelection there is no showing
     * check.
     */
    static void refreshStrokeAndPalette(BrushPicker picker) {
        int progress = (int)((((BrushEntry)picker.brushItems.get(picker.selectedIndex)).strokeWidth -
                ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).minStrokeWidth) /
                (((BrushEntry)picker.brushItems.get(picker.selectedIndex)).maxStrokeWidth -
                ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).minStrokeWidth) * 100f);
        View contentView = picker.popupWindow.getContentView();
        ((SeekBar)contentView.findViewById(R.id.seekbar_width)).setProgress(progress);
        if (picker.penPalette) {
            for (int frameId : picker.resourceIds.colorFrameIds) {
                View v = contentView.findViewById(frameId);
                if (v != null) {
                    if (v.getId() == R.id.editor_func_color_L) {
                        v.setSelected(true);
                        ((ImageView) v).setImageResource(R.drawable.asus_color_frame_p);
                        ((ImageView) v).setBackgroundColor(picker.paletteColor);
                    } else {
                        v.setSelected(false);
                        ((ImageView) v).setImageResource(R.drawable.asus_color_frame_n);
                    }
                }
            }
            ((ColorPickerViewCustom)contentView.findViewById(R.id.color_picker_view)).setCurrent(picker.paletteX, picker.paletteY);
        }
    }

    public final void initialize() {
        // The flag is set before the work, so a failure part-way through is not retried by a later
        // call.
        if ((initState & INIT_FLAG) != INIT_FLAG) {
            initState |= INIT_FLAG;

            // A popup left showing is dismissed before a new one is built by createPopup.
            if ((popupWindow != null) && (popupWindow.isShowing())) {
                popupWindow.dismiss();
                popupWindow = null;
            }

            // resourceIds must exist before createPopup and refreshSelection run.
            resourceIds = new ResourceIds();

            Resources resources = InstantPageLayouts.loadResources(mContext);
            int contentW = (int) resources.getDimension(R.dimen.preview_content_width);
            int contentH = (int) resources.getDimension(R.dimen.preview_content_height);
            int contentX = (int) resources.getDimension(R.dimen.preview_content_x);
            int contentY = (int) resources.getDimension(R.dimen.preview_content_y);

            // Precompute one sine period as the path for the stroke preview.
            int count = 0;
            // Steps 2π/80 across one period; the count guard stops at 80 pairs even if rounding
            // allows an 81st step. x maps the angle across contentW and y maps sine's -1 to 1
            // range onto 0 to contentH, e.g. the angle π/2 lands at y = contentH + contentY.
            for (double i = 0; i < 2 * Math.PI; i += 2 * Math.PI / 80) {
                if (count >= maxPoints * 2 - 1) {
                    break;
                }
                double y = Math.sin(i);
                circlePoints[count++] = (float) (contentW / (2 * Math.PI) * i) + contentX;
                circlePoints[count++] = (float) ((y + 1) * contentH / 2) + contentY;
            }

            if (prefs != null) {
                // With nothing saved the picker starts on type 5.
                brushType = prefs.getInt("PICKER_DOODLE_BRUSH", 5);

                // The saved eraser width is used only if it exactly equals an allowed width.
                float savedEraserWidth = prefs.getFloat("PICKER_ERASER", DefaultValues.eraserWidths[0]);
                for (float f : DefaultValues.eraserWidths) {
                    if (f == savedEraserWidth) {
                        eraserWidth = savedEraserWidth;
                        break;
                    }
                }

                mStrokeWidth = prefs.getFloat("PICKER_STROKE", DefaultValues.strokeWidths[2]);
                colorIndex = prefs.getInt("ColorIndex", 5);

                paletteColor = prefs.getInt("palettecolor", 0xFFFFFFFF);
                doodleAlpha = prefs.getInt("DoodleAlpha", 95);
                customColorSet = prefs.getBoolean("customcolorset", false);
                penPalette = prefs.getBoolean("penpalette", false);

                // Entries are built only on the first load; list order must stay type minus one
                // because selectBrushIndex and the preference keys depend on it.
                if (brushItems.size() <= 0) {
                    brushItems.add(0, new BrushEntry(this, 0, 1,
                        2.1f, new BrushStyle(this, 0xFF1D2088, 10)));
                    brushItems.add(1, new BrushEntry(this, 1, 2,
                        6.0f, new BrushStyle(this, 0xFF8FC31F, 7)));
                    brushItems.add(2, new BrushEntry(this, 2, 3,
                        25.5f, new BrushStyle(this, 0xFF000000, 3)));
                    brushItems.add(3, new BrushEntry(this, 4, 4,
                        3.0f, new BrushStyle(this, 0xFF000000, 3)));
                    brushItems.add(4, new BrushEntry(this, 5, 5,
                        64.0f, new BrushStyle(this, 0xFF8FC31F, 7)));
                    brushItems.add(5, new BrushEntry(this, 3, 6,
                            30.5f, new BrushStyle(this, 0xFF00A0E9, 9)));
                }

                ((BrushEntry)brushItems.get(0)).strokeWidth = prefs.getFloat("RollerPenWidth", 2.1f);
                ((BrushEntry)brushItems.get(1)).strokeWidth = prefs.getFloat("PenWidth", 6.0f);
                ((BrushEntry)brushItems.get(2)).strokeWidth = prefs.getFloat("BrushWidth", 25.0f);
                ((BrushEntry)brushItems.get(5)).strokeWidth = prefs.getFloat("AirBrushWidth", 30.5f);
                ((BrushEntry)brushItems.get(3)).strokeWidth = prefs.getFloat("PencilWidth", 3.5f);
                ((BrushEntry)brushItems.get(4)).strokeWidth = prefs.getFloat("MarkerWidth", 25.0f);

                ((BrushEntry)brushItems.get(0)).style.color = prefs.getInt("RollerPenColor", 0xFF1D2088);
                ((BrushEntry)brushItems.get(1)).style.color = prefs.getInt("PenColor", 0xFF8FC31F);
                ((BrushEntry)brushItems.get(2)).style.color = prefs.getInt("BrushColor", 0xFF000000);
                ((BrushEntry)brushItems.get(5)).style.color = prefs.getInt("AirBrushColor", 0xFF00A0E9);
                ((BrushEntry)brushItems.get(3)).style.color = prefs.getInt("PencilColor", 0xFF000000);
                ((BrushEntry)brushItems.get(4)).style.color = prefs.getInt("MarkerColor", 0xFF8FC31F);

                ((BrushEntry)brushItems.get(0)).style.colorType = prefs.getInt("RollerPenColorIndex", 10);
                ((BrushEntry)brushItems.get(1)).style.colorType = prefs.getInt("PenColorIndex", 7);
                ((BrushEntry)brushItems.get(2)).style.colorType = prefs.getInt("BrushColorIndex", 3);
                ((BrushEntry)brushItems.get(5)).style.colorType = prefs.getInt("AirBrushColorIndex", 9);
                ((BrushEntry)brushItems.get(3)).style.colorType = prefs.getInt("PencilColorIndex", 3);
                ((BrushEntry)brushItems.get(4)).style.colorType = prefs.getInt("MarkerColorIndex", 7);

                ((BrushEntry)brushItems.get(0)).style.offsetX = prefs.getInt("RollerPenColorX", 0);
                ((BrushEntry)brushItems.get(1)).style.offsetX = prefs.getInt("PenColorX", 0);
                ((BrushEntry)brushItems.get(2)).style.offsetX = prefs.getInt("BrushColorX", 0);
                ((BrushEntry)brushItems.get(5)).style.offsetX = prefs.getInt("AirBrushColorX", 0);
                ((BrushEntry)brushItems.get(3)).style.offsetX = prefs.getInt("PencilColorX", 0);
                ((BrushEntry)brushItems.get(4)).style.offsetX = prefs.getInt("MarkerColorX", 0);

                ((BrushEntry)brushItems.get(0)).style.offsetY = prefs.getInt("RollerPenColorY", 0);
                ((BrushEntry)brushItems.get(1)).style.offsetY = prefs.getInt("PenColorY", 0);
                ((BrushEntry)brushItems.get(2)).style.offsetY = prefs.getInt("BrushColorY", 0);
                ((BrushEntry)brushItems.get(5)).style.offsetY = prefs.getInt("AirBrushColorY", 0);
                ((BrushEntry)brushItems.get(3)).style.offsetY = prefs.getInt("PencilColorY", 0);
                ((BrushEntry)brushItems.get(4)).style.offsetY = prefs.getInt("MarkerColorY", 0);

                // A saved type outside 1 to 6 leaves index 0 selected.
                selectBrushIndex(brushType);

                loadSelectedItem();
                // The active record comes from the selected entry after its saved values were
                // applied.
                activeItem = createItem((BrushEntry)brushItems.get(selectedIndex));
                if (activeItem.attributes.type == 5)
                    activeItem.attributes.alpha = doodleAlpha;

                // The stroke paint gets the current width, then its color is chosen as in
                // applyLibraryBrush: the palette color only when penPalette and customColorSet are
                // both true, otherwise the preset.
                paint = new Paint();

                if (colorIndex == 100)
                    PaintUtils.initStrokePaint(paint, paletteColor, mStrokeWidth);
                else
                    PaintUtils.initStrokePaint(paint, BrushPicker.PRESET_COLORS[colorIndex], mStrokeWidth);

                if (penPalette && customColorSet) {
                    paint.setColor(paletteColor);

                }
                else
                    paint.setColor(BrushPicker.PRESET_COLORS[colorIndex]);


                // Alpha is applied to the paint only for type 5.
                if (brushType == 5) {
                    PaintUtils.setPaintAlpha(paint, doodleAlpha);
                }
            }

            // Listeners get the loaded state once through the single-argument onAttributeChanged,
            // unlike the paired call used for later changes.
            List callbacks = getItems();
            if (callbacks != null) {
                Iterator i = callbacks.iterator();
                while (i.hasNext()) {
                    ((IDrawtoolsChanged) i.next()).onAttributeChanged(
                            activeItem.attributes
                    );
                }
            }
            // The popup is built after the state so its widgets can show the loaded values.
            createPopup();

            View contentView = popupWindow.getContentView();

            ImageView exitBtn = (ImageView)contentView.findViewById(R.id.brush_edit_dialog_close);
            if (exitBtn != null) {
                exitBtn.setOnClickListener(new DismissClickListener(this));
            }

            // The library button is used without a null check, so the layout must contain it.
            Button toggleButton = (Button)contentView.findViewById(R.id.brush_library);
            toggleButton.setOnClickListener(new LibraryToggleListener(this, contentView, toggleButton));

            // Frame L shows the palette color once a custom color was set, otherwise the rainbow
            // drawable.
            ImageView imageView = (ImageView)contentView.findViewById(R.id.editor_func_color_L);
            if (customColorSet) {
                imageView.setBackgroundColor(paletteColor);
            }
            else {
                imageView.setBackgroundDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.color_rainbow));
            }

            // The active color must match a preset unless penPalette is set, since a -1 id finds
            // no view.
            imageView = (ImageView)contentView.findViewById(selectedColorId());
            imageView.setImageDrawable(InstantPageLayouts.loadResources(mContext).getDrawable(R.drawable.asus_color_frame_p));

            penPreview = (ImageView)contentView.findViewById(R.id.penpreview);

            // The add button is hidden when the library is full, but its listener is attached
            // either way.
            ImageButton addBrush = (ImageButton)contentView.findViewById(R.id.add_brush);
            if(brushLibrary.isFull()) {
                addBrush.setVisibility(View.INVISIBLE);
            }
            addBrush.setOnClickListener(new ToolSaveListener(this, contentView, addBrush));

            ImageView straw = (ImageView)contentView.findViewById(R.id.editor_func_color_straw);
            straw.setVisibility(View.GONE);
            straw.setEnabled(true);

            ColorPickerViewCustom custView = (ColorPickerViewCustom)contentView.findViewById(R.id.color_picker_view);
            custView.setListener(new ColorPickedListener(this, contentView, custView));

            TextView colorName = (TextView)contentView.findViewById(R.id.select_color_name);
            colorName.setText(ColorNames.nameOf(((BrushEntry)brushItems.get(selectedIndex)).style.color));

            SeekBar strokeSeeker = (SeekBar)contentView.findViewById(R.id.seekbar_width);
            strokeSeeker.setProgress((int)((((BrushEntry)brushItems.get(selectedIndex)).strokeWidth -
                            ((BrushEntry)brushItems.get(selectedIndex)).minStrokeWidth) /
                            (((BrushEntry)brushItems.get(selectedIndex)).maxStrokeWidth -
                            ((BrushEntry)brushItems.get(selectedIndex)).minStrokeWidth) * 100f)
            );

            // The width is shown truncated to an int, e.g. 25.5 is shown as 25.
            TextView strokeText = (TextView)contentView.findViewById(R.id.stroke_width);
            strokeText.setText(String.format(InstantPageLayouts.loadResources(mContext).getString(R.string.brush_edit_dialog_stroke), (int)(((BrushEntry)brushItems.get(selectedIndex)).strokeWidth)));

            ImageButton brushSelectBtn = (ImageButton)contentView.findViewById(R.id.select_brush);

            TextView brushName = (TextView)contentView.findViewById(R.id.select_brush_name);
            updateBrushButton(brushSelectBtn, brushName);

            brushSelectBtn.setOnClickListener(new BrushSelectToggleListener(this, contentView));

            ImageButton colorSelectBtn = (ImageButton)contentView.findViewById(R.id.select_color);
            colorSelectBtn.setBackgroundColor(((BrushEntry)brushItems.get(selectedIndex)).style.color);
            colorSelectBtn.setOnClickListener(new ColorSelectToggleListener(this, contentView));

            strokeSeeker.setOnSeekBarChangeListener(new StrokeWidthSeekListener(this, contentView));

            alphaSeekBar = (SeekBar)contentView.findViewById(R.id.seekbar_Alpha);
            alphaText = (TextView)contentView.findViewById(R.id.alpha_text);

            // Converts the 0 to 255 alpha to a percentage, e.g. 95 gives 37.
            int seekBarDefaultVal = (int)((doodleAlpha / 255.0f) * 100f);

            alphaSeekBar.setProgress(seekBarDefaultVal);

            TextView alpha_percentage = (TextView)contentView.findViewById(R.id.alpha_percentage);
            alpha_percentage.setText(seekBarDefaultVal+"%");

            Drawable dr = ScrollbarDrawables.createScrollbarDrawable(
                    mContext, ((BrushEntry)brushItems.get(selectedIndex)).style.color);

            alphaSeekBar.setBackgroundDrawable(dr);
            alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this, contentView));

            // Type 5 keeps the alpha controls enabled with the saved value; every other type has
            // both alpha controls dimmed and disabled.
            if (brushType == 5) {
                seekBarDefaultVal = (int)((doodleAlpha / 255.0f) * 100f);
                alphaSeekBar.setProgress(seekBarDefaultVal);
            }
            else {
                setAlphaEnabled(false);
                setAlphaLabelEnabled(false);
            }
            if (penPreview != null) {
                renderPenPreview(penPreview);
            }
            // Marks the button for the current type as selected in the new popup.
            contentView.findViewById(BrushPicker.brushButtonId(this.brushType)).setSelected(true);
        }
    }

    /**
     * Returns the same PopupController on every call, creating it on first use.
     */
    public final ToolListener getCallback() {
        if (callback == null) {
            callback = new PopupController(this, (byte) 0);
        }
        return callback;
    }

    /**
     * Shrinks the popup content to 83% on both axes and updates the window; this overrides the
     * width-based scale set in createPopup and does nothing when there is no popup.
     */
    public final void applyScale() {
        if (popupWindow != null) {
            View v = popupWindow.getContentView();
            v.setScaleX(0.83f);
            v.setScaleY(0.83f);
            popupWindow.update();
        }
    }
    public final void setMode(int mode){
        pickerMode = mode;
    }
}
