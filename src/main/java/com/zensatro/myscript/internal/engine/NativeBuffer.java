/*
 * NativeHandle subclass that caches the KIND_07 flag value when the class initializes.
 */
package com.zensatro.myscript.internal.engine;

public final class NativeBuffer extends NativeHandle {

    private static final int bufferFlags;

    static {
        bufferFlags = VO_ENGINE_I.KIND_07.getValue();
    }
}
