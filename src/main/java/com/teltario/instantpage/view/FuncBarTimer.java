/*
 * Four-second countdown that closes the function bar when it finishes, unless the bar is
 * animating, being dragged or already closed. A listener that asks to delay the hide gets one
 * restart.
 */
package com.teltario.instantpage.view;

import android.os.CountDownTimer;

final class FuncBarTimer extends CountDownTimer {
    private final FuncBarFrameLayout funcBar;

    // the timer is restarted at most once while hiding is delayed
    private Boolean restarted = false;

    public FuncBarTimer(FuncBarFrameLayout bar) {
        super(4000L, 4000L);
        funcBar = bar;
    }

    @Override
    public void onFinish() {
        if (funcBar.funcBarListener != null) {
            if (funcBar.funcBarListener.shouldDelayHide()) {
                if (!restarted) {
                    super.start();
                    restarted = true;
                }
                // After the single restart has been used, later delay requests still skip the
                // close but start no new countdown.
                return;
            }
        }
        if (!funcBar.animating && !funcBar.dragging && funcBar.opened) {
            funcBar.close();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
