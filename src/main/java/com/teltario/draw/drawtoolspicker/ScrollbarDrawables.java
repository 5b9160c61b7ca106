/*
 * Makes a tinted copy of the scrollbar background image. It lays over the image a layer in the
 * given color whose alpha ramps up from left to right. It returns null if the image cannot be
 * decoded.
 */
package com.teltario.draw.drawtoolspicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.instantpage.R;

final class ScrollbarDrawables {
    public static Bitmap cachedBitmap = null;
    
    public static Drawable createScrollbarDrawable(Context context, int color) {
        Resources resources = InstantPageLayouts.loadResources(context);
        Bitmap scrollBar = BitmapFactory.decodeResource(resources, R.drawable.asus_pen_scrollbar_bg);
        
        // The resource decode failed, so there is nothing to tint.
        if (scrollBar == null) {
            return null;
        } else {
            int barWidth = scrollBar.getWidth();
            int barHeight = scrollBar.getHeight();
            
            int[] originalPixels = new int[barWidth * barHeight];
            int[] changedPixels = new int[barWidth * barHeight];
            
            scrollBar.getPixels(originalPixels, 0, barWidth, 0, 0, barWidth, barHeight);
            
            int xStep = 0;
            for (int i = 0; i < (barWidth * barHeight); i++) {
                xStep = i % barWidth;

                // Alpha ramps up from left to right, masked by the background's alpha; RGB is taken from the color
                int originalAlpha = originalPixels[i] & 0xff000000;
                // Rises with the column but never reaches 255. For a 100-pixel width, column 50
                // gives 127 and column 99 gives 252.
                int newAlpha = (int)((255f * ((float)xStep / barWidth)));
                // The alpha bytes are combined by bitwise AND, not multiplied. A ramp of 0x7F over
                // a background alpha of 0xFF gives 0x7F, and any fully transparent background
                // pixel stays transparent.
                changedPixels[i] = ((newAlpha << 24) & originalAlpha) | (0x00ffffff & color);
            }

            Bitmap pixels = Bitmap.createBitmap(barWidth, barHeight, Bitmap.Config.ARGB_8888);
            pixels.setPixels(changedPixels, 0, barWidth, 0, 0, barWidth, barHeight);
            Bitmap barAndColor = Bitmap.createBitmap(barWidth, barHeight, Bitmap.Config.ARGB_8888);

            Canvas roundedRectCanvas = new Canvas(barAndColor);

            Paint paintPixel = new Paint();
            roundedRectCanvas.drawBitmap(scrollBar, 0, 0, paintPixel);
            // The tinted ramp is drawn over the untouched background with default blending.
            roundedRectCanvas.drawBitmap(pixels, 0, 0, paintPixel);

            // Both source bitmaps are no longer needed once their pixels are drawn into
            // barAndColor, which backs the returned drawable.
            pixels.recycle();
            scrollBar.recycle();
            return new BitmapDrawable(resources, barAndColor);
        }
    }
}
