/*
 * Static wrappers that call a native shape interface through one shared sequence. Each method
 * rejects a null instance, then reads the engine and instance handles. It looks up the interface
 * for interfaceId, fills a request record with both handles and invokes a numbered function. On
 * that function's failure sentinel it calls checkError. The two index getters return an int and
 * treat -1 as failure. getSubShapeCollection returns a long handle, treats 0L as failure, and
 * wraps the handle in a Java object through ObjectFactory.
 */
package com.zensatro.myscript.internal.shape;

/**
 * Static wrappers over a second shape interface keyed by interfaceId. They follow the ShapeQuery
 * pattern, using ShapeRequest and ShapeSubRequest.
 */
public final class ShapeInfo {
    /**
     * Resolved once, when the class is initialized. Every method passes it to getInterface, which
     * looks up the interface again on each call.
     */
    private static final int interfaceId = VO_SHAPE_I.shapeIdNinth.getValue();

    public static int getFirstIndex(com.zensatro.myscript.engine.c instance) {
        if (instance == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final long engineHandle   = instance.getEngine().getNativeReference();
        final long instanceHandle = instance.getNativeReference();

        final long intrface = com.zensatro.myscript.internal.engine.Library.getInterface(engineHandle, instanceHandle, interfaceId);

        final ShapeRequest request = new ShapeRequest();

        request.engineHandle.set(engineHandle);
        request.shapeHandle.set(instanceHandle);

        // Selects the function inside the interface. getLastIndex passes 2 and
        // getSubShapeCollection passes 3 to the same interface.
        final int function = 0;

        final int outcome = com.zensatro.myscript.internal.engine.Library.invokeIntFunction(engineHandle, intrface, function, request);

        // -1 is the failure sentinel. When checkError returns without throwing, the outcome is
        // still returned as it is, so a caller can receive -1.
        if (outcome == -1) {
            com.zensatro.myscript.internal.engine.Library.checkError(engineHandle);
        }

        return outcome;
    }

    public static int getLastIndex(com.zensatro.myscript.engine.c instance) {
        if (instance == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final long engineHandle   = instance.getEngine().getNativeReference();
        final long instanceHandle = instance.getNativeReference();

        final long intrface = com.zensatro.myscript.internal.engine.Library.getInterface(engineHandle, instanceHandle, interfaceId);

        final ShapeRequest request = new ShapeRequest();

        request.engineHandle.set(engineHandle);
        request.shapeHandle.set(instanceHandle);

        final int function = 2;

        final int outcome = com.zensatro.myscript.internal.engine.Library.invokeIntFunction(engineHandle, intrface, function, request);

        if (outcome == -1) {
            com.zensatro.myscript.internal.engine.Library.checkError(engineHandle);
        }

        return outcome;
    }

    public static com.zensatro.myscript.shape.ShapeBase getSubShapeCollection(com.zensatro.myscript.engine.c instance) {
        if (instance == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final com.zensatro.myscript.engine.b engine  = instance.getEngine();

        final long engineHandle   = engine.getNativeReference();
        final long instanceHandle = instance.getNativeReference();

        final long intrface = com.zensatro.myscript.internal.engine.Library.getInterface(engineHandle, instanceHandle, interfaceId);

        final ShapeSubRequest request = new ShapeSubRequest();

        request.engineHandle.set(engineHandle);
        request.shapeHandle.set(instanceHandle);
        // The mode is fixed at 0 here. ShapeSubRequest stores it as an unsigned int after the two
        // handles.
        request.mode.set(0);

        final int function = 3;

        final long outcome = com.zensatro.myscript.internal.engine.Library.invokeLongFunction(engineHandle, intrface, function, request);

        // 0L is the failure sentinel for a returned handle. Any other value is treated as an
        // object handle.
        if (outcome == 0L) {
            com.zensatro.myscript.internal.engine.Library.checkError(engineHandle);
        }

        // The concrete type is asked from the library for this handle rather than fixed.
        // ObjectFactory therefore builds whichever class that type code maps to, and the cast
        // throws ClassCastException if that class is not a ShapeBase.
        return (com.zensatro.myscript.shape.ShapeBase) com.zensatro.myscript.internal.engine.ObjectFactory.createObject(engine, com.zensatro.myscript.internal.engine.Library.getType(engineHandle, outcome), outcome);
    }
}
