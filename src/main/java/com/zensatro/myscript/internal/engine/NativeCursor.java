/*
 * NativeHandle subclass that caches the KIND_09 flag value when the class initializes.
 */
package com.zensatro.myscript.internal.engine;

public final class NativeCursor extends NativeHandle {

    private static final int cursorFlags;

    static {
        cursorFlags = VO_ENGINE_I.KIND_09.getValue();
    }

}
