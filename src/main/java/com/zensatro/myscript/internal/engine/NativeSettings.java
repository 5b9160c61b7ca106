/*
 * Standalone class that caches the KIND_17 flag value when the class initializes.
 */
package com.zensatro.myscript.internal.engine;

public final class NativeSettings {

    private static final int settingsFlags;

    static {
        settingsFlags = VO_ENGINE_I.KIND_17.getValue();
    }

}
