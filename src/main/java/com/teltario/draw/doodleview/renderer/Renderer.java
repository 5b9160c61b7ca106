/*
 * Base for the drawing strategies. Each renderer holds a target canvas, a cache layer and an
 * optional brush. It combines drawCache, which copies the layer bitmap to the canvas, with
 * drawItem, which draws the brush straight onto the canvas.
 */
package com.teltario.draw.doodleview.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.doodleview.BitmapLayer;

public abstract class Renderer {

    protected Canvas canvas;
    protected BitmapLayer layer;
    protected BaseBrush renderer;

    public Renderer(Canvas canvas_, BitmapLayer layer_, BaseBrush renderer_) {
        this.canvas = canvas_;
        this.layer = layer_;
        this.renderer = renderer_;
    }

    public abstract void render();
    protected abstract void drawContent();

    // ** Shared static resources
    public static Paint paint = new Paint();

    static {
        // One Paint is shared by every renderer. SRC mode makes the cached bitmap replace the
        // destination pixels, alpha included, instead of blending over them.
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    protected final void drawCache() {
        // Does nothing if the canvas, the layer or the layer's bitmap is missing.
        if ((this.canvas != null) && (this.layer != null) && (this.layer.getBitmap() != null)) {
            drawBitmap(this.canvas, this.layer.getBitmap());
        }
    }

    protected static void drawBitmap(Canvas canvas_, Bitmap bitmap_) {
        canvas_.drawBitmap(bitmap_, 0.0F, 0.0F, Renderer.paint);
    }

    protected final void drawItem() {
        if (this.renderer != null) {
            this.renderer.draw(this.canvas);
        }
    }
}
