/*
 * NativeObject subclass that caches the KIND_11 flag value when the class initializes.
 */
package com.zensatro.myscript.internal.engine;

public final class NativeRegistry extends NativeObject {

    private static final int registryFlags;

    static {
        registryFlags = VO_ENGINE_I.KIND_11.getValue();
    }
}
