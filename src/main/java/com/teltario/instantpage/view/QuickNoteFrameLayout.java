/*
 * Asks before leaving the quick note: releasing the back key shows the shared exit dialog with
 * exitListener. All other key events follow the normal dispatch path.
 */
package com.teltario.instantpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.instantpage.R;

public class QuickNoteFrameLayout extends FrameLayout {
    private DoodleView doodleView;
    private boolean backDisabled = false;

    CloseConfirmListener exitListener = new QuickNoteHideListener(this);

    public QuickNoteFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        doodleView = (DoodleView) findViewById(R.id.paintView);
        backDisabled = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only an up event with no repeats opens the dialog and is consumed; the matching down and
        // any repeated events still go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !backDisabled) {
            if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_UP) {
                ExitDialogManager dialogManager = ExitDialogManager.getInstance(mContext);
                dialogManager.show(exitListener,
                        mContext.getResources().getString(R.string.leave_instantpage));
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
