package com.teltario.draw.doodleview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * A simple Bitmap-Canvas wrapper as back buffer
 *
 */
public final class BitmapLayer {
	/**
	 * Shared 1x1 target the canvas is switched to on recycle, so it never points at a recycled
	 * bitmap.
	 */
	private static Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
	private Bitmap mBitmap;
	private Canvas mCanvas;

	public BitmapLayer(int width, int height) {
		// ARGB_8888 keeps alpha, so untouched pixels stay transparent.
		mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
	}

	/**
	 * Clear the canvas and bitmap.
	 */
	public final void clearCanvas() {
		mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	}

	/**
	 * Get the bitmap of this layer
	 */
	public final Bitmap getBitmap() {
		return mBitmap;
	}

	/**
	 * Get the canvas of this layer
	 */
	public final Canvas getCanvas() {
		return mCanvas;
	}

	/**
	 * Release the bitmap in this layer.
	 */
	public final void recycle() {
		// After recycle, getBitmap returns null and the canvas draws into the placeholder.
		if (mBitmap != null) {
			if (mCanvas == null) {
				mBitmap.recycle();
			} else {
				// Detach the canvas from the bitmap before recycling it
				mCanvas.setBitmap(placeholderBitmap);
				mBitmap.recycle();
				mBitmap = null;
			}
		}
	}

}
