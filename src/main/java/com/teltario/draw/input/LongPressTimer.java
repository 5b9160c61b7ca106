/*
 * Countdown that LongPressDetector starts on touch down. If it runs out without being cancelled,
 * onFinish walks the owner's listener list and resets the owner's path, so the next gesture starts
 * with an empty path.
 */
package com.teltario.draw.input;

import android.os.CountDownTimer;
import android.view.MotionEvent;

import java.util.Iterator;

final class LongPressTimer extends CountDownTimer {
	final LongPressDetector owner;

    public LongPressTimer(LongPressDetector owner,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    
    public final void onFinish() {
    	if(owner.listeners != null)
    	{
    		for(Iterator i = owner.listeners.iterator();i.hasNext();)
    		{
    			i.next();
    			MotionEvent event = owner.lastEvent;
    		}
    	}
        owner.mPath.reset();
    }
 
    public final void onTick(long millisUntilFinished) {
    }
}
