/*
 * Captures the screen by looking up a hidden static screenshot method through reflection:
 * Surface.screenshot at API 17 and below, SurfaceControl.screenshot above that. Before capturing,
 * it turns the requested size back into the display's natural orientation. Afterwards it rotates
 * the raw capture onto a bitmap of the requested size and crops it to
 * InstantPageUtils.displayWidth and displayHeight. Any lookup or invocation failure is only
 * printed, so the method then returns null.
 */
package com.teltario.instantpage.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.Surface;

import com.teltario.instantpage.status.InstantPageUtils;

import java.lang.reflect.Method;

public final class ScreenCapture {

    public static Bitmap captureScreenshot(int screenWidth, int screenHeight, int screenOrientation) {

        Bitmap originalBitmap = null;
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        float degrees;
        float[] dims = { screenWidth, screenHeight };

        Matrix matrix = new Matrix();
        // degrees is the angle later applied to the canvas, so it undoes the display rotation:
        // ROTATION_90 gives 270 and ROTATION_270 gives 90.
        switch (screenOrientation) {
            case Surface.ROTATION_90:
                degrees = 270;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 90;
                break;
            default:
                degrees = 0;
        }
        boolean requiresRotation = (degrees > 0);
        if (requiresRotation) {
            // Get the dimensions of the device in its native orientation
            matrix.reset();
            // For 1920x1080 at ROTATION_90, rotating the point (1920,1080) by -270 gives
            // (-1080,1920), which becomes 1080x1920 after abs.
            matrix.preRotate(-degrees);
            matrix.mapPoints(dims);
            // The rotation can make coordinates negative, but only their sizes are needed.
            dims[0] = Math.abs(dims[0]);
            dims[1] = Math.abs(dims[1]);
        }

        if (currentapiVersion <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Method screenshotMethod = null;
            try {
                screenshotMethod = Surface.class.getMethod("screenshot", int.class, int.class, int.class, int.class);

                if(screenshotMethod != null){
                    // The method is static, so it is invoked with a null target and given the
                    // natural-orientation size.
                    originalBitmap = (Bitmap) screenshotMethod.invoke(null, (int) dims[0], (int) dims[1],
                            0, 210999);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Method screenshotMethod = null;
            Class mClass = null;

            try {
                mClass = Class.forName("android.view.SurfaceControl");
                screenshotMethod = mClass.getMethod("screenshot", Rect.class, int.class, int.class, int.class, int.class, boolean.class, int.class);
                if(screenshotMethod != null){
                    // An empty Rect and the natural-orientation size are passed, with the other
                    // arguments fixed.
                    originalBitmap = (Bitmap) screenshotMethod.invoke(null, new Rect(), (int) dims[0], (int) dims[1],
                            0, 210999, false, 0);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (originalBitmap != null) {

            if (requiresRotation && originalBitmap != null) {
                Bitmap correctedBitmap;
                // The canvas has the requested size; moving to its center, rotating, then shifting
                // back by half the natural size centers the raw capture and turns it upright. For
                // 1920x1080 this is (960,540), then 270 degrees, then (-540,-960).
                correctedBitmap = Bitmap.createBitmap(
                        screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(correctedBitmap);
                canvas.translate(correctedBitmap.getWidth() / 2,
                        correctedBitmap.getHeight() / 2);
                canvas.rotate(degrees);
                canvas.translate(-dims[0] / 2, -dims[1] / 2);
                canvas.drawBitmap(originalBitmap, 0, 0, null);
                // Detaches the canvas so it no longer draws into correctedBitmap.
                canvas.setBitmap(null);
                originalBitmap = correctedBitmap;
            }

            // Crops from the top-left to the smaller of bitmap and display size in each dimension;
            // for example, 1920x1080 with a 1920x1000 display gives 1920x1000.
            originalBitmap = Bitmap.createBitmap(
                originalBitmap,
                0,
                0,
                originalBitmap.getWidth() < InstantPageUtils.displayWidth ? originalBitmap.getWidth()
                        : InstantPageUtils.displayWidth ,
                originalBitmap.getHeight() < InstantPageUtils.displayHeight ? originalBitmap.getHeight()
                        : InstantPageUtils.displayHeight
            );
        }

        return originalBitmap;
    }
};
