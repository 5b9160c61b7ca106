/*
 * Draws a PathStroke's path with a tiled pencil texture tinted to the paint colour. The
 * constructor fills a bitmap the size of the pencil drawable with the paint's opaque RGB, keeps
 * that colour only where the drawable has alpha, and installs the result as a repeating shader on
 * a copy of mPaint. draw then strokes mPath with that copy.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.draw.shape.Shape;
import com.teltario.instantpage.R;

public final class PencilStroke extends PathStroke {
	
	Bitmap pencilBitmap = null;
	private Paint texturePaint;
	
	public PencilStroke(Context paramContext, DoodleViewHost paramDoodleViewHost,
			Shape paramShape) {
		super(paramContext, paramDoodleViewHost, paramShape);
		
		pencilBitmap = BitmapFactory.decodeResource(InstantPageLayouts.loadResources(mContext), R.drawable.pencil);
		
	    // draw the mask
	    Canvas maskCanvas = new Canvas();
	    Bitmap tempBitmap = Bitmap.createBitmap(pencilBitmap.getWidth(), pencilBitmap.getHeight(),
	                   Bitmap.Config.ARGB_8888);
	    // Color.rgb gives alpha 255, so the paint's own alpha is dropped here.
	    tempBitmap.eraseColor(Color.rgb(Color.red(mPaint.getColor()), Color.green(mPaint.getColor()), Color.blue(mPaint.getColor())));
	    maskCanvas.setBitmap(tempBitmap);
	    Paint paint = new Paint();
	    // DST_IN keeps the solid colour already in tempBitmap and multiplies it by the pencil
	    // drawable's alpha.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	    maskCanvas.drawBitmap(pencilBitmap, 0, 0, paint);	
	    
	    texturePaint = new Paint(mPaint);
	    BitmapShader mTextureShader = new BitmapShader(tempBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT); 
	    texturePaint.setStyle(Paint.Style.STROKE);
	    texturePaint.setStrokeCap(Paint.Cap.ROUND);
	    texturePaint.setStrokeJoin(Paint.Join.ROUND);
	    // Mask filter, transfer mode and path effect are cleared and alpha is forced to 255, so
	    // only the texture's alpha shapes the stroke, while the stroke width copied from mPaint
	    // stays.
	    texturePaint.setMaskFilter(null);
	    texturePaint.setXfermode(null);
	    texturePaint.setPathEffect(null);
	    texturePaint.setAlpha(255);
	    texturePaint.setShader(mTextureShader);
	}
    
	@Override
    public final void draw(Canvas canvas) {
    	if (canvas != null) {
	    	canvas.drawPath(mPath, texturePaint);
    	}
    	
    }


}
