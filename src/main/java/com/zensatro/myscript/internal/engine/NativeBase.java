/*
 * Root of NativeHandle and NativeObject; caches one engine flag value at class load.
 */
package com.zensatro.myscript.internal.engine;

public class NativeBase {

    private static final int baseFlags;

    static {
        baseFlags = VO_ENGINE_I.KIND_05.getValue();
    }
}
