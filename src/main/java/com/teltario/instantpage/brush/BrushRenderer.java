/*
 * Builds a pen preview image: it loads a pen bitmap chosen by type and state, picks a stroke
 * bitmap by size band, recolors that stroke with the pen color, and draws the stroke over the pen.
 * tintBitmap decodes a resource and swaps the RGB of every pixel while keeping its alpha.
 * createPenDrawable does all loading and drawing on each call and keeps nothing between calls, so
 * each call returns a new drawable.
 */
package com.teltario.instantpage.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.teltario.instantpage.R;

public final class BrushRenderer {
	private ImageView penView = null;
	private ImageView strokeView = null;
	private Context mContext;

	public BrushRenderer(Context context, ImageView penView, ImageView strokeView) {
		this.penView = penView;
		this.strokeView = strokeView;
		this.mContext = context;
	}

	// Replaces the RGB of every pixel with the given color, keeping each pixel's alpha
	private Bitmap tintBitmap(int strokeID, int color) {
		// Decoding can return null, and then the method returns null without allocating anything.
		Bitmap source = BitmapFactory.decodeResource(mContext.getResources(), strokeID);
		Bitmap finalBitmap = null;
		if (source != null) {
			int width = source.getWidth();
			int height = source.getHeight();
			int[] pixels=new int[width * height];
			// Only the RGB bytes of the color are taken, so its alpha byte has no effect on the
			// result.
			int r = (color >>> 16) & 0xFF;
			int g = (color >>> 8) & 0xFF;
			int b = (color >>> 0) & 0xFF;
			source.getPixels(pixels, 0, width, 0, 0, width, height);
			for (int i = 0; i < width * height; i++){
				// With color 0xFF3366CC, a pixel 0x80FFFFFF becomes 0x803366CC: the source shape
				// survives only through its alpha.
				pixels[i] = (pixels[i] & 0xFF000000) | (r << 16) | (g << 8) | (b << 0);
			}
			// setPixels needs a mutable bitmap, so the recolored pixels go into a fresh ARGB_8888
			// bitmap of the same size.
			finalBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
			finalBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		}
		return finalBitmap;
	}

	/**
	 * The Boolean parameters are unboxed in the conditions, so a null argument throws
	 * NullPointerException.
	 */
	public final Drawable createPenDrawable(Boolean isPenSelected, Boolean isPenPressed, int penType, float penSize, int penColor) {
		
		// These defaults remain when penType is outside 1..6; they never use the pressed image.
		Bitmap pen = BitmapFactory.decodeResource(mContext.getResources(),
				(isPenSelected ? R.drawable.asus_instantpg_pen1_s : R.drawable.asus_instantpg_pen1_n));
		Bitmap stroke = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.asus_instantpg_stroke1);
		// For types 1 to 6 the selected image takes priority over the pressed image, and the
		// pressed image over the normal one.
		switch (penType) {
		case 1: {
			pen = BitmapFactory.decodeResource(mContext.getResources(),
					(isPenSelected ? R.drawable.asus_instantpg_pen1_s :
						(isPenPressed ? R.drawable.asus_instantpg_pen1_p : R.drawable.asus_instantpg_pen1_n)));
			break;
		}
		case 2: {
			pen = BitmapFactory.decodeResource(mContext.getResources(),
					(isPenSelected ? R.drawable.asus_instantpg_pen2_s :
						(isPenPressed ? R.drawable.asus_instantpg_pen2_p : R.drawable.asus_instantpg_pen2_n)));
			break;
		}
		case 3: {
			pen = BitmapFactory.decodeResource(mContext.getResources(),
					(isPenSelected ? R.drawable.asus_instantpg_pen3_s :
						(isPenPressed ? R.drawable.asus_instantpg_pen3_p : R.drawable.asus_instantpg_pen3_n)));
			break;
		}
		case 4: {
			pen = BitmapFactory.decodeResource(mContext.getResources(),
					(isPenSelected ? R.drawable.asus_instantpg_pen4_s :
						(isPenPressed ? R.drawable.asus_instantpg_pen4_p : R.drawable.asus_instantpg_pen4_n)));
			break;
		}
		case 5: {
			pen = BitmapFactory.decodeResource(mContext.getResources(),
					(isPenSelected ? R.drawable.asus_instantpg_pen5_s :
						(isPenPressed ? R.drawable.asus_instantpg_pen5_p : R.drawable.asus_instantpg_pen5_n)));
			break;
		}
		case 6: {
			pen = BitmapFactory.decodeResource(mContext.getResources(),
					(isPenSelected ? R.drawable.asus_instantpg_pen6_s :
						(isPenPressed ? R.drawable.asus_instantpg_pen6_p : R.drawable.asus_instantpg_pen6_n)));
			break;
		}
		default:
			// do nothing
			break;
		}

		// The output has the pen bitmap's size, so any part of the stroke beyond it is cut off.
		Bitmap combinePen = Bitmap.createBitmap(pen.getWidth(),
				pen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(combinePen);
		Paint paint = new Paint();

		// Sizes from 2 to 80 fall into five bands 15.6 wide; for example, 20 lies in (17.6, 33.2]
		// and gives stroke2. Sizes outside 2..80 keep the untinted stroke1 decoded above.
		if (penSize >= 2.0F && penSize <= 17.6F) {
			stroke = tintBitmap(R.drawable.asus_instantpg_stroke1, penColor);
		} else if (penSize > 17.6F && penSize <= 33.2F) {
			stroke = tintBitmap(R.drawable.asus_instantpg_stroke2, penColor);
		} else if (penSize > 33.2F && penSize <= 48.8F) {
			stroke = tintBitmap(R.drawable.asus_instantpg_stroke3, penColor);
		} else if (penSize > 48.8F && penSize <= 64.4F) {
			stroke = tintBitmap(R.drawable.asus_instantpg_stroke4, penColor);
		} else if (penSize > 64.4F && penSize <= 80.0F) {
			stroke = tintBitmap(R.drawable.asus_instantpg_stroke5, penColor);
		}

		// Drawing order matters: the pen goes first and the stroke, at the same origin, is painted
		// over it.
		canvas.drawBitmap(pen, 0.0F, 0.0F, paint);
		Matrix matrix=new Matrix();
		// A scale of 1 keeps the copy made below the same size as combinePen.
		matrix.setScale(1.0F, 1.0F);
		canvas.drawBitmap(stroke, 0.0F, 0.0F, paint);
		Bitmap resizeBitmap = Bitmap.createBitmap(combinePen, 0, 0,
				combinePen.getWidth(), combinePen.getHeight(), matrix, true);
		// Passing the resources lets the drawable use the display density for its size.
		return new BitmapDrawable(mContext.getResources(), resizeBitmap);
	}
}
