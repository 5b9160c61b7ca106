/*
 * All fields are static and shared across the process. initialize computes the large-screen flag
 * and the save folder, and prepare resets the orientation and visibility flags. The screen helpers
 * ask the default display for its real size on each call, so their results follow rotation.
 */
package com.teltario.instantpage.status;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Environment;
import android.view.WindowManager;

/**
 * Process-wide state of the instant page: screen sizes, timings and the save folder. The service
 * sets it up when it is created.
 */
public final class InstantPageUtils {
    /** Delay of the background capture after the note shows, in milliseconds. */
    public static long SCREENSHOT_DELAY = 200L;

    /** Delay from hiding the note to tearing the window down, in milliseconds. */
    public static long closeDelay = 300L;

    /** Screen size the windows are built with (QuickNoteWindow); captures are cropped to it. */
    public static int displayWidth;
    public static int displayHeight;

    public static int mOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    /** Whether the note should be visible, so it can return after the screen comes back on. */
    public static boolean noteShowing = false;

    public static boolean isLargeScreen = false;

    /** Folder the notes are saved in; it ends with a separator. */
    public static String KEY_PATH;

    public static void initialize(Context context) {
        // Large means the LARGE or XLARGE size bucket, since the bucket constants rise with screen
        // size.
        isLargeScreen = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        // The path is fixed when initialize runs; calling initialize again recomputes both fields.
        KEY_PATH = Environment.getExternalStorageDirectory().getPath() + "/InstantPage/";
    }

    public static void prepare(Context context) {
        mOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        noteShowing = false;
    }

    /** Real size of the screen in its current rotation. */
    public static Point getScreenSize(Context context) {
        // getRealSize includes system decorations such as the navigation bar, unlike getSize.
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRealSize(size);
        return size;
    }

    public static Rect getScreenRect(Context context) {
        Point size = getScreenSize(context);
        // A 1080 by 1920 portrait screen gives Rect(0, 0, 1080, 1920).
        return new Rect(0, 0, size.x, size.y);
    }
}
