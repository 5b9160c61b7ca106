/*
 * Subclass of NativeBase with no members, extended by NativeBuffer, NativeCursor and NativeQueue.
 */
package com.zensatro.myscript.internal.engine;

public class NativeHandle extends NativeBase {

}
