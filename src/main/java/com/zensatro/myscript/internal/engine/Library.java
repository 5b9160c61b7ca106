package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineOwned;
import com.zensatro.myscript.engine.InvalidObjectException;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.security.AccessController;

/**
 * Engine library JNI declarations.
 * 
 */
public final class Library {
  /**
   * Call the corresponding creation method.
   * 
   * @param flags the version flags of engine to be loaded.
   * @param key the activation key.
   * @return the new engine handle, or 0 on failure.
   */
  private static final native long voCreateEngine(int flags, byte[] key, long ret0);

  /**
   * Call the corresponding creation method.
   * 
   * @param parent the parent engine handle.
   * @param type the type ID.
   * @return the new object handle, or 0 on failure.
   */
  private static final native long voCreateObject(long parent, int type);

  /**
   * Call the corresponding copy-by-clone method.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @return the new copied object handle, or 0 on failure.
   */
  private static final native long voCloneObject(long parent, long target);

  /**
   * Get direct buffer address
   * 
   * @param buffer the direct buffer.
   * @return the address of the buffer.
   */
  static final native long voGetDirectBufferAddress(ByteBuffer buffer);

  /**
   * Call the corresponding type ID method.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @return the corresponding type ID, or -1 on failure.
   */
  private static final native int voGetType(long parent, long target);

  /**
   * Call the corresponding interface test method.
   * 
   * @param parent the parent engine handle.
   * @param type the object type ID.
   * @param id the interface ID.
   * @return 1 if the object type implements the interface, or -1 on failure.
   */
  private static final native int voImplements(long parent, int type, int id);

  /**
   * Call the corresponding extraction method.
   * 
   * @param parent the parent engine handle.
   * @param id the interface ID.
   * @return the corresponding interface handle, or 0 on failure.
   */
  private static final native long voGetInterface(long parent, int id);

  /**
   * Call the corresponding release method.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @return true on success.
   */
  private static final native boolean voReleaseObject(long parent, long target);

  /**
   * Call the corresponding deletion method.
   * 
   * @param parent the parent engine handle.
   * @return true on success.
   */
  private static final native boolean voDestroyEngine(long parent);

  /**
   * Call the corresponding object IO in method.
   * 
   * @param parent the parent engine handle.
   * @param source the source channel to read.
   * @return the new object handle, or 0 on failure.
   */
  private static final native long voLoadObject(long parent, ReadableByteChannel source);

  /**
   * Call the corresponding error code method.
   * 
   * @param parent the parent engine handle.
   * @return the last VO_ERROR, or 0 if none.
   */
  private static final native int voGetError(long parent);

  /**
   * Call the corresponding size-of method.
   * 
   * @param type the type ID.
   * @return the size-of in bytes.
   */
  private static final native int voSizeOf(int type);

  /**
   * Call the corresponding service resolution method.
   * 
   * @param parent the parent engine handle.
   * @param type the type ID.
   * @return the corresponding service name.
   */
  static final native String voTypeToServiceName(long parent, int type);

  /**
   * Call the corresponding boolean-returning interface function of the native engine.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @param data the data buffer.
   * @param numOfReloc the number of relocation records.
   * @param relocBuffer the relocation buffer.
   * @param size the data size in bytes.
   * @return the return value.
   */
  private static final native boolean voInvokeBooleanInterfaceFunction(long parent, long target, int id, Record data,
    int numOfReloc, int[] relocBuffer, long size);

  /**
   * Call the corresponding int-returning interface function of the native engine.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @param data the data buffer.
   * @param numOfReloc the number of relocation records.
   * @param relocBuffer the relocation buffer.
   * @param size the data size in bytes.
   * @return the return value.
   */
  private static final native int voInvokeIntInterfaceFunction(long parent, long target, int id, Record data,
    int numOfReloc, int[] relocBuffer, long size);

  /**
   * Call the corresponding long-returning interface function of the native engine.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @param data the data buffer.
   * @param numOfReloc the number of relocation records.
   * @param relocBuffer the relocation buffer.
   * @param size the data size in bytes.
   * @return the return value.
   */
  private static final native long voInvokeLongInterfaceFunction(long parent, long target, int id, Record data,
    int numOfReloc, int[] relocBuffer, long size);

  /**
   * Call the corresponding float-returning interface function of the native engine.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @param data the data buffer.
   * @param numOfReloc the number of relocation records.
   * @param relocBuffer the relocation buffer.
   * @param size the data size in bytes.
   * @return the return value.
   */
  private static final native float voInvokeFloatInterfaceFunction(long parent, long target, int id, Record data,
    int numOfReloc, int[] relocBuffer, long size);
  
  /**
   * Native size in bytes of type 0.
   */
  public static final int nativeSize;

  /**
   * Holds only static members, so no instances are made.
   */
  private Library() {}

  /**
   * Create a new engine with the given activation key and library version.
   * 
   * @param flags the version flags.
   * @param key the activation key.
   * @return the engine handle.
   */
  public static final long createEngine(int flags, byte[] key) {
    // The third argument is always passed as 0.
    final long value = voCreateEngine(flags, key, (long)0);
    if (value == 0) {
      // No engine handle exists yet, so the error is read with handle 0, the "not available" form
      // checkError accepts. If no error code is set, the 0 handle is returned to the caller.
      checkError(0);
    }
    return value;
  }

  /**
   * Create a new object of the specified type.
   * 
   * @param parent the parent engine handle.
   * @param type the object type ID.
   * @return the object handle.
   */
  public static final long createObject(long parent, int type) {
    // These asserts run only when assertions are enabled. Otherwise a 0 parent reaches the native
    // call unchecked.
    assert parent != 0 : "invalid parent engine: null is not allowed";
    final long value = voCreateObject(parent, type);
    // A 0 handle marks failure. checkError throws only for a nonzero engine error code, so a
    // failure with no code still returns 0.
    if (value == 0) {
      checkError(parent);
    }
    return value;
  }

  /**
   * Create a copy of the specified object.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @return the copied object handle.
   */
  public static final long cloneObject(long parent, long target) {
    assert parent != 0 : "invalid parent engine: null is not allowed";
    assert target != 0 : "invalid object: null is not allowed";
    // Same failure rule as createObject: 0 means failure, and it throws only if an error code is
    // set.
    final long value = voCloneObject(parent, target);
    if (value == 0) {
      checkError(parent);
    }
    return value;
  }

  /**
   * Get the object type ID.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @return the object type ID.
   */
  public static final int getType(long parent, long target) {
    assert parent != 0 : "invalid parent engine: null is not allowed";
    assert target != 0 : "invalid object: null is not allowed";
    final int value = voGetType(parent, target);
    // Type IDs use -1 as the failure value, not 0.
    if (value == -1) {
      checkError(parent);
    }
    return value;
  }

  /**
   * Get the specified object interface.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @return the interface handle.
   */
  public static final long getInterface(long parent, long target, int id) {
    assert parent != 0 : "invalid parent engine: null is not allowed";
    assert target != 0 : "invalid object: 0 is not allowed";
    assert id != 0 : "invalid interface id: 0 is not allowed";
    // When assertions are enabled, this check makes two more native calls. Either can throw
    // through checkError before the interface is fetched.
    assert implementsInterface(parent, getType(parent, target), id) : "invalid target: does not implement the interface";
    final long value = voGetInterface(parent, id);
    if (value == 0) {
      checkError(parent);
    }
    return value;
  }

  /**
   * Test whether the given object type implements the given interface.
   * 
   * @param parent the parent engine handle.
   * @param type the object type ID.
   * @param id the interface ID to test.
   * @return {@code true} if the interface is implemented, {@code false} otherwise.
   */
  private static final boolean implementsInterface(long parent, int type, int id) {
    assert parent != 0 : "invalid parent engine: null is not allowed";
    // 1 means implemented and -1 means failure. Any other value, or -1 with no error code set,
    // gives false.
    final int value = voImplements(parent, type, id);
    if (value == -1) {
      checkError(parent);
    }
    return value == 1;
  }

  /**
   * Load the specified object from the input stream.
   * 
   * @param parent the parent engine handle.
   * @param source the source channel.
   * @return the loaded object handle.
   */
  public static final long loadObject(long parent, ReadableByteChannel source) {
    assert parent != 0 : "invalid parent engine: null is not allowed";
    assert source != null : "invalid channel: null is not allowed";
    // Any throwable is caught below, including the exception checkError raises and anything the
    // channel throws.
    try {
      final long value = voLoadObject(parent, source);
      if (value == 0) {
        checkError(parent);
      }
      return value;
    } catch (Throwable e) {
      String message = e.getMessage();
      // The engine's code picks the exception type. The caught throwable supplies the message and
      // becomes the cause.
      int code = voGetError(parent);
      if (code != 0) {
        throw ExceptionFactory.newException(code, message, e);
      } else {
        assert false : "unreachable code";
        return 0;
      }
    }
  }

  /**
   * Release the specified object.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   */
  public static final void releaseObject(long parent, long target) {
    assert parent != 0 : "invalid parent engine: null is not allowed";
    assert target != 0 : "invalid object: null is not allowed";
    // Release reports failure as false rather than as a 0 handle.
    if (!voReleaseObject(parent, target)) {
      checkError(parent);
    }
  }

  /**
   * Destroy the specified engine.
   * 
   * @param parent the engine handle.
   */
  public static final void destroyEngine(long parent) {
    assert parent != 0 : "invalid parent engine: null is not allowed";
    if (!voDestroyEngine(parent)) {
      // As in createEngine, the error is read with handle 0 rather than with the handle just given
      // to destruction.
      checkError(0);
    }
  }

  /**
   * Test two {@link EngineOwned} instances ownership matching.
   * 
   * <p>Throws if the two instances do not belong to the same engine.</p>
   * 
   * @param first a first {@link EngineOwned} instance.
   * @param second a second {@link EngineOwned} instance.
   */
  public static final void checkSameEngine(EngineOwned first, EngineOwned second) {
    // The engines are compared by identity, not equals. A null argument throws
    // NullPointerException.
    if (first.getEngine() != second.getEngine()) {
      throw new InvalidObjectException("invalid object: parent engine mismatch");
    }
  }

  /**
   * Call to the corresponding boolean-returned interface function of the native engine.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @param data the data buffer.
   * @return the return value.
   */
  public static final boolean invokeBooleanFunction(long parent, long target, int id, Record data) {
    // This runs before the arguments below are read: count, relocationTypes and getSize. The
    // native call therefore sees data as writeRelocations leaves it. No checkError follows, and
    // the native result is returned as is.
    data.writeRelocations();
    return voInvokeBooleanInterfaceFunction(parent, target, id, data, data.count, data.relocationTypes, data
      .getSize());
  }

  /**
   * Call to the corresponding int-returning interface function of the native engine.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @param data the data buffer.
   * @return the return value.
   */
  public static final int invokeIntFunction(long parent, long target, int id, Record data) {
    // Same order as invokeBooleanFunction: relocations are written before count, relocationTypes
    // and size are read.
    data.writeRelocations();
    return voInvokeIntInterfaceFunction(parent, target, id, data, data.count, data.relocationTypes, data.getSize());
  }

  /**
   * Call to the corresponding long-returning interface function of the native engine.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @param data the data buffer.
   * @return the return value.
   */
  public static final long invokeLongFunction(long parent, long target, int id, Record data) {
    // Same order as invokeBooleanFunction.
    data.writeRelocations();
    return voInvokeLongInterfaceFunction(parent, target, id, data, data.count, data.relocationTypes, data.getSize());
  }

  /**
   * Call to the corresponding float-returning interface function of the native engine.
   * 
   * @param parent the parent engine handle.
   * @param target the target object handle.
   * @param id the interface ID.
   * @param data the data buffer.
   * @return the return value.
   */
  public static final float invokeFloatFunction(long parent, long target, int id, Record data) {
    // Same order as invokeBooleanFunction.
    data.writeRelocations();
    return voInvokeFloatInterfaceFunction(parent, target, id, data, data.count, data.relocationTypes, data.getSize());
  }

  /**
   * Check the specific error condition of the engine.
   * 
   * @param parent the parent engine handle, or 0 if not available.
   */
  public static final void checkError(long parent) {
    // An error code of 0 means no error, and nothing is thrown.
    int errorCode = voGetError(parent);
    if (errorCode != 0) {
      // The exception comes from the no-argument constructor, so it has no message. An
      // unregistered code gives ExceptionFactory.Unknown.
      throw ExceptionFactory.createException(errorCode);
    }
  }

  /**
   * Runs the privileged loader, then caches the native size of type 0.
   */
  static {
    // This must run before the first native call below. nativeSize is read once per class load.
    AccessController.doPrivileged(new LibraryLoader((byte) 0), AccessController.getContext());
    nativeSize = voSizeOf(0);
  }
}
