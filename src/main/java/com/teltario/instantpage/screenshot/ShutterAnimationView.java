/*
 * An image view that paints a black overlay and erases a transparent circle at its center, and the
 * circle grows as setProgress moves from 0 toward 1. updateScreenSize must run before drawing;
 * until then the width and height are 0 and the circle has radius 0 at the origin. setProgress
 * stores the value and invalidates the view, so draw repaints with the new radius.
 */
package com.teltario.instantpage.screenshot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

public class ShutterAnimationView extends ImageView {

    private float progress;
    private Display mDisplay;
    private Context mContext;
    private Point mPoint;
    private int mWidth;
    private int mHeight;
    private float radius = 0;
    private Paint mPaint;

    public ShutterAnimationView(Context context) {
        this(context, null);
    }

    public ShutterAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShutterAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDisplay = ((WindowManager)mContext.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        mPoint = new Point();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // CLEAR mode makes the circle erase pixels to transparent instead of painting a color.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final void updateScreenSize() {
        // getRealSize reports the full display size, including areas taken by system decorations.
        mDisplay.getRealSize(mPoint);
        mWidth = mPoint.x;
        mHeight = mPoint.y;
        
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Clear a circle in the black overlay whose radius grows from 1% of the half-diagonal up to all of it
        radius = (float) Math.pow(((Math.pow(mWidth/2, 2)) + (Math.pow(mHeight/2, 2))), 0.5) / (100 - progress * 99);
        canvas.drawColor(Color.BLACK);
        // Width and height are halved with integer division; for 1080x1920 the half-diagonal is
        // about 1101.5, giving a radius of about 11.0 at progress 0, 21.8 at 0.5 and 1101.5 at 1.
        canvas.drawCircle(mWidth/2, mHeight/2, radius, mPaint);
    }

    /**
     * At progress 1 the divisor is 1; values near 1.0101 push it toward zero.
     */
    public final void setProgress(float value) {
        progress = value;
        invalidate();
    }


}
