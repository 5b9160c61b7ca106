/*
 * Renders the opened app to target/instantpage.png. A bitmap the size of the note first receives
 * the doodle's exported bitmap, then the bar is drawn over it from the canvas origin, and the
 * result is compressed as a PNG into the file.
 */
package com.teltario.instantpage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app with Robolectric as the host, then writes a picture of its two
 * overlay windows, the note and the function bar above it, to target/instantpage.png. Not matched by
 * the test command; run it with mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host h = Host.opened();
        Bitmap screen = Bitmap.createBitmap(h.note.getWidth(), h.note.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // The note window shows its surface (strokes over the background); the bar lies on top.
        canvas.drawBitmap(h.doodle.exportBitmap(), 0, 0, null);
        h.bar.draw(canvas);
        // The path is relative to the working directory, so the target folder must already exist,
        // as it does under Maven, or opening the stream throws.
        File png = new File("target/instantpage.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Instant Page is running; its windows are drawn in " + png);
    }
}
