/*
 * NativeObject subclass that caches the KIND_13 flag value when the class initializes.
 */
package com.zensatro.myscript.internal.engine;

public final class NativeTable extends NativeObject {

    private static final int tableFlags;

    static {
        tableFlags = VO_ENGINE_I.KIND_13.getValue();
    }
}
