/*
 * Standalone class that caches the KIND_02 flag value when the class initializes.
 */
package com.zensatro.myscript.internal.engine;

public final class NativeLimits {

    private static final int limitFlags;

    static {
        limitFlags = VO_ENGINE_I.KIND_02.getValue();
    }
}
