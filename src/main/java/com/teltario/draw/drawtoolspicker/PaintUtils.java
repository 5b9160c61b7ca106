/*
 * Shared setters that put a Paint into the stroke style each pen type needs. Every pen style
 * starts from resetPaint and then changes one or two properties. Color, width and style are left
 * to the caller.
 */
package com.teltario.draw.drawtoolspicker;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

final class PaintUtils {
    /**
     * Clears effects and restores round caps, round joins and full opacity. The color's RGB,
     * stroke width and style are not changed.
     */
    public static void resetPaint(Paint paint) {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(null);
        paint.setXfermode(null);
        paint.setPathEffect(null);
        paint.setAlpha(255);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * setColor also replaces alpha with the color's own alpha byte. Saving and restoring alpha
     * keeps the current transparency, so only RGB changes. A null paint is ignored.
     */
    public static void setPaintColor(Paint paint, int color) {
        if (paint != null) {
            int alpha = paint.getAlpha();
            paint.setColor(color);
            paint.setAlpha(alpha);
        }
    }

    public static void setPaintAlpha(Paint paint, int alpha) {
        if (paint != null)
            paint.setAlpha(alpha);
    }

    public static void applyBlurPaint(Paint paint) {
        resetPaint(paint);
        // A 1-pixel normal blur softens the stroke edges.
        paint.setMaskFilter(new BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL));
    }

    public static void applySoftPaint(Paint paint) {
        resetPaint(paint);
        paint.setMaskFilter(new BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL));
        // Same blur as applyBlurPaint, plus opacity of 80 out of 255.
        paint.setAlpha(80);
    }

    public static void applySquarePaint(Paint paint) {
        resetPaint(paint);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /**
     * Color is set before alpha, so the color's alpha byte is replaced by 255.
     */
    public static void initStrokePaint(Paint paint, int color, float strokeWidth) {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setXfermode(null);
        paint.setPathEffect(null);
        paint.setAlpha(255);
    }
}
