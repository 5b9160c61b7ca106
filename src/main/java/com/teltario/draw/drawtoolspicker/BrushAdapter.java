/*
 * Builds the rows of a brush list. Each row shows an icon picked by pen type and a new preview
 * bitmap. One shared Paint is set up for each row from the brush's width, color and pen type, and
 * every registered BrushListener then draws with it. Row clicks and remove clicks go to
 * SelectClickListener and DeleteClickListener. These read the row's ItemViewHolder from the view
 * tag, act on the library by index, and refresh the adapter.
 */
package com.teltario.draw.drawtoolspicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.instantpage.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

final class BrushAdapter extends BaseAdapter {
    BrushLibrary source = null;
    /**
     * Opaque ARGB colors, indexed by getColorIndex when a brush has no custom color enabled.
     */
    public static final int[] PRESET_COLORS = { 0xffffffff, 0xffb4b4b4, 0xff5a5a5a, 0xff000000, 0xffe70012, 0xffff9900, 0xfffff100, 0xff8fc31f, 0xff009944, 0xff00a0e9, 0xff1d2088, 0xffe5007f };

    private Context mContext = null;
    /**
     * One Paint is reused for every row's preview, so getView sets its width and color again on
     * each call.
     */
    private Paint paint = null;
    private final OnClickListener selectListener = new SelectClickListener(
            this);
    private final OnClickListener deleteListener = new DeleteClickListener(
            this);
    /**
     * BrushListeners, called in the order they were added, for preview drawing and for select and
     * remove events.
     */
    List listeners = new LinkedList();

    public BrushAdapter(Context context, BrushLibrary source) {
        this.mContext = context;
        this.source = source;
        paint = new Paint();
        PaintUtils.initStrokePaint(paint, Color.LTGRAY, 3f);
    }

    public final void addListener(BrushListener listener) {
        listeners.add(listener);
    }

    public final int getCount() {
        return source.size();
    }

    public final Object getItem(int position) {
        return source.get(position);
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        View v = InstantPageLayouts.inflateLayout(mContext,
                R.layout.brush_library_item);

        // A tag is present only on views this method returned before, because it sets the holder
        // as the tag below. Otherwise the child views of the newly inflated row are looked up.
        if (convertView != null && convertView.getTag() != null) {
            v = convertView;
            holder = (ItemViewHolder) convertView.getTag();
        } else {
            holder = new ItemViewHolder();
            holder.brushImage = (ImageView) v
                    .findViewById(R.id.brush_image);
            holder.previewImage = (ImageView) v
                    .findViewById(R.id.brush_preview);
            holder.removeButton = (ImageButton) v
                    .findViewById(R.id.remove_brush);
        }

        BrushSettings brush = source.get(position);

        v.setOnClickListener(this.selectListener);
        // The index is rewritten on every bind, so clicks on a recycled row act on the position it
        // shows now.
        holder.index = position;
        v.setTag(holder);

        holder.removeButton.setOnClickListener(this.deleteListener);
        holder.removeButton.setTag(holder);

        // Pen types 1 to 6 each pick an icon. Any other value leaves 0, which
        // setBackgroundResource treats as clearing the background.
        int resourceId = 0;
        switch (brush.getPenType()) {
        case 1:
            resourceId = R.drawable.asus_popup_pen3;
            break;

        case 2:
            resourceId = R.drawable.asus_popup_pen2;
            break;

        case 3:
            resourceId = R.drawable.asus_popup_pen5;
            break;

        case 4:
            resourceId = R.drawable.asus_popup_pen1;
            break;

        case 5:
            resourceId = R.drawable.asus_popup_pen4;
            break;

        case 6:
            resourceId = R.drawable.asus_popup_pen6;
            break;

        default:
            break;
        }
        holder.brushImage.setBackgroundResource(resourceId);

        int previewWidth = (int) InstantPageLayouts.loadResources(mContext)
                .getDimension(R.dimen.preview_image_width);
        int previewHeight = (int) InstantPageLayouts.loadResources(mContext)
                .getDimension(R.dimen.preview_image_height);
        Bitmap previewImage = Bitmap.createBitmap(previewWidth, previewHeight,
                Bitmap.Config.ARGB_8888);
        Canvas previewCanvas = new Canvas(previewImage);
        paint.setStrokeWidth(brush.getStrokeWidth());

        // For pen types 1 to 6, the alpha byte of the color chosen here does not survive. The
        // switch below calls resetPaint, which sets alpha to 255, and the soft and square pens
        // then set their own alpha.
        if (brush.isCustomColorEnabled()) {
            paint.setColor(brush.getCustomColor());
        } else {
            paint.setColor(PRESET_COLORS[brush.getColorIndex()]);
        }

        switch (brush.getPenType()) {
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
            // Only the square pen uses the brush's alpha in its preview. For example, alpha 95
            // draws at about 37% opacity.
            paint.setAlpha(brush.getAlpha());
            break;

        case 6:
            PaintUtils.resetPaint(paint);
            break;

        default:
            break;
        }

        // The loop body is empty, and each listener's draw runs in the update clause. Every
        // listener paints onto the same canvas. With no listeners, the new ARGB bitmap stays
        // transparent.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((BrushListener) iterator
                .next()).draw(previewCanvas, paint, brush.getPenType()))
            ;

        holder.previewImage.setImageBitmap(previewImage);
        return v;
    }
}
