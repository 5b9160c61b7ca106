/*
 * NativeBase subclass caching the KIND_10 flag, extended by the registry, stream and table
 * classes.
 */
package com.zensatro.myscript.internal.engine;

public class NativeObject extends NativeBase {

    private static final int objectFlags;

    static {
        objectFlags = VO_ENGINE_I.KIND_10.getValue();
    }
}
