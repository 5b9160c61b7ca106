/*
 * Keeps the app's single recognizer engine in static state. setContext stores the application
 * context, and isReady creates the engine at most once and remembers a failure. getEngine returns
 * whatever isReady left, which is null if isReady was never called or failed.
 */
package com.teltario.draw.undo;

import android.content.Context;
import android.util.Log;

import com.zensatro.myscript.engine.b;

/**
 * The one shape-recognition engine of the app, created on first use through the engine's
 * licence check. When the engine refuses the certificate, or its native library is missing,
 * recognition is reported not ready and drawing goes on without it.
 */
public final class RecognizerEngine {

    /**
     * The activation certificate the app holds: none ships with it, so the engine refuses it.
     */
    private static final byte[] CERTIFICATE = new byte[0];
    private static Context context;
    private static b engine;
    private static boolean refused;

    /**
     * Keeps the application context the engine runs for.
     */
    public static void setContext(Context ctx) {
        // Stores the application context, so the static field does not hold an Activity.
        context = ctx.getApplicationContext();
    }

    /**
     * Creates the engine once; a refusal is remembered, so it is not asked again.
     */
    public static synchronized boolean isReady() {
        if (engine == null && !refused) {
            try {
                engine = b.g(CERTIFICATE);
            } catch (Throwable e) {
                Log.w("RecognizerEngine", "shape recognition is off: " + e);
                refused = true;
            }
        }
        return engine != null;
    }

    /**
     * Not synchronized; call it only after isReady has returned true.
     */
    static b getEngine() {
        return engine;
    }
}
