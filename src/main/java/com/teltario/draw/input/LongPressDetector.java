/*
 * Detects a finger held nearly still. A press starts a countdown of the system long-press timeout,
 * and the countdown is cancelled by lifting the finger or by dragging the stroke path past 40
 * pixels of length. Touches arrive through handleTouch, which records the travelled path in mPath
 * and keeps a copy of the down event in lastEvent. LongPressTimer reads mPath, listeners and
 * lastEvent directly as package-private state, and it resets the path when the countdown finishes.
 */
package com.teltario.draw.input;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.LinkedList;

public final class LongPressDetector 
{
    public static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    /**
     * Duration and tick interval both equal the timeout, so onFinish is what matters; the timer's
     * onTick does nothing.
     */
    private LongPressTimer longPressTimer = new LongPressTimer(this, LONG_PRESS_TIMEOUT, LONG_PRESS_TIMEOUT);
    Path mPath = new Path();
    LinkedList listeners = new LinkedList();
    MotionEvent lastEvent = null;
    
    public final void addListener(LongPressListener listener)
    {
    	listeners.add(listener);
    }
    
	public final void handleTouch(MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();
        // getAction is not masked, so pointer-down and pointer-up events from extra fingers match
        // no case and are ignored.
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        	// A copy is kept because the caller's event object may be reused after this call; the
        	// previous gesture's copy is recycled.
        	if (lastEvent != null) lastEvent.recycle();
        	lastEvent = MotionEvent.obtain(event);
        	longPressTimer.start();
            // Starts the contour at the press point; the path is cleared on lift or when the timer
            // fires.
            mPath.moveTo(x, y);
            break;
 
        case MotionEvent.ACTION_MOVE:
        	mPath.lineTo(x, y);
        	float pathLength = 0.0f;
        	boolean forceClosed = false;
 
            if (mPath != null)
            {
                // Length is measured along the travelled path, not as straight-line distance, so a
                // 25-pixel move out and back (50 in total) also cancels the long press.
                PathMeasure pm = new PathMeasure(mPath, forceClosed);
                pathLength = pm.getLength();
            }
 
            if (pathLength > 40)
            {
                longPressTimer.cancel();
            }
 
            break;
 
        case MotionEvent.ACTION_UP:
            // Lifting before the timeout cancels the countdown, so no long press is reported for a
            // short tap.
            longPressTimer.cancel();
            mPath.reset();
            break;
        }
    }
}
