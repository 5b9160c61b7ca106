/*
 * NativeHandle subclass that caches the KIND_08 flag value when the class initializes.
 */
package com.zensatro.myscript.internal.engine;

public final class NativeQueue extends NativeHandle {

    private static final int queueFlags;

    static {
        queueFlags = VO_ENGINE_I.KIND_08.getValue();
    }
}
