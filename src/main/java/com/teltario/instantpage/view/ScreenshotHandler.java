/*
 * Performs the delayed background capture that NoteKeyboardController queues as message code 4. It
 * captures the screen at full size for the current rotation and places the image behind the doodle
 * view.
 */
package com.teltario.instantpage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.teltario.instantpage.screenshot.ScreenCapture;
import com.teltario.instantpage.status.InstantPageUtils;

final class ScreenshotHandler extends Handler {
    final NoteKeyboardController controller;

    ScreenshotHandler(NoteKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                // Screen size and rotation are read when the message runs, so the shot matches the
                // orientation at that moment.
                Point point = InstantPageUtils.getScreenSize(controller.mContext);
                WindowManager windowManager = (WindowManager) controller.mContext
                        .getSystemService(Context.WINDOW_SERVICE);
                Bitmap bitmap = ScreenCapture.captureScreenshot(point.x, point.y, windowManager
                        .getDefaultDisplay().getRotation());
                Log.d("InstatnPageService", "setBackgroundBitmap " + bitmap);
                // A null result leaves the existing background in place.
                if (bitmap != null) {
                    controller.doodleView.setBackgroundBitmap(bitmap);
                }
                break;
        }
    }
}
