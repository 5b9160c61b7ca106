/*
 * NativeObject subclass that caches the KIND_12 flag value when the class initializes.
 */
package com.zensatro.myscript.internal.engine;

public final class NativeStream extends NativeObject {

    private static final int streamFlags;

    static {
        streamFlags = VO_ENGINE_I.KIND_12.getValue();
    }
}
