package com.teltario.instantpage.view;

import android.os.Handler;
import android.os.Message;

/**
 * Built without a looper argument, so messages are handled on the thread that created it.
 */
final class FuncBarHandler extends Handler {
    /**
     * Message type : next frame of the slide animation
     */
    public static final int MSG_ANIMATION_FRAME = 1;

    /**
     * The function bar which initiated this {@link FuncBarHandler}
     */
    private final FuncBarFrameLayout funcBar;

    /**
     * @param bar the function bar which initiated this
     *            {@link FuncBarHandler}
     */
    FuncBarHandler(FuncBarFrameLayout bar) {
        funcBar = bar;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only MSG_ANIMATION_FRAME is handled; other message codes are ignored.
        switch (msg.what) {
            case MSG_ANIMATION_FRAME:
                FuncBarFrameLayout.doAnimation(funcBar);
                break;
        }
    }
}
