/*
 * Static wrappers over the native interface selected by shapeKindId, using the same sequence as
 * ShapeInfo. The null check comes first, then the handles are read, the interface is looked up, a
 * request is filled and a numbered function (0 to 4) is invoked. Results are checked against a
 * sentinel before they are returned. getShape and getSubShape return handles that ObjectFactory
 * wraps. getMinScore and getMaxScore return floats, and getCount returns an int. getSubShape also
 * checks its index and sends it in a ShapeIndexedRequest. No mutable state is shared, since every
 * call builds its own request.
 */
package com.zensatro.myscript.internal.shape;

public final class ShapeQuery {
    /**
     * Read once at class initialization and passed to getInterface on each call.
     */
    private static final int shapeKindId = VO_SHAPE_I.shapeIdTenth.getValue();


    public static com.zensatro.myscript.shape.ShapeTrainer getShape(com.zensatro.myscript.engine.c instance) {
        if (instance == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final com.zensatro.myscript.engine.b engine  = instance.getEngine();

        final long engineHandle   = engine.getNativeReference();
        final long instanceHandle = instance.getNativeReference();

        final long intrface = com.zensatro.myscript.internal.engine.Library.getInterface(engineHandle, instanceHandle, shapeKindId);

        final ShapeRequest request = new ShapeRequest();

        request.engineHandle.set(engineHandle);
        request.shapeHandle.set(instanceHandle);

        final int function = 0;

        final long outcome = com.zensatro.myscript.internal.engine.Library.invokeLongFunction(engineHandle, intrface, function, request);

        // A 0L handle means failure, so checkError is called before the handle is wrapped.
        if (outcome == 0L) {
            com.zensatro.myscript.internal.engine.Library.checkError(engineHandle);
        }

        assert(VO_SHAPE_T.shapeTypeFirst.getValue() == com.zensatro.myscript.internal.engine.Library.getType(engineHandle, outcome));

        // The type code is fixed to shapeTypeFirst instead of being asked from the library.
        // ShapeTypeRegistry maps that code to ShapeTrainer, which matches the cast.
        return (com.zensatro.myscript.shape.ShapeTrainer) com.zensatro.myscript.internal.engine.ObjectFactory.createObject(engine, VO_SHAPE_T.shapeTypeFirst.getValue(), outcome);
    }

    public static float getMinScore(com.zensatro.myscript.engine.c instance) {
        if (instance == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final com.zensatro.myscript.engine.b engine  = instance.getEngine();

        final long engineHandle   = engine.getNativeReference();
        final long instanceHandle = instance.getNativeReference();

        final long intrface = com.zensatro.myscript.internal.engine.Library.getInterface(engineHandle, instanceHandle, shapeKindId);

        final ShapeRequest request = new ShapeRequest();

        request.engineHandle.set(engineHandle);
        request.shapeHandle.set(instanceHandle);

        final int function = 1;

        final float outcome = com.zensatro.myscript.internal.engine.Library.invokeFloatFunction(engineHandle, intrface, function, request);

        // Any negative result calls checkError, for example -1.0f or -0.5f. 0.0f and -0.0f pass,
        // because -0.0f < 0 is false.
        if (outcome < 0) {
            com.zensatro.myscript.internal.engine.Library.checkError(engineHandle);
        }

        return outcome;
    }

    public static float getMaxScore(com.zensatro.myscript.engine.c instance) {
        if (instance == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final com.zensatro.myscript.engine.b engine  = instance.getEngine();

        final long engineHandle   = engine.getNativeReference();
        final long instanceHandle = instance.getNativeReference();

        final long intrface = com.zensatro.myscript.internal.engine.Library.getInterface(engineHandle, instanceHandle, shapeKindId);

        final ShapeRequest request = new ShapeRequest();

        request.engineHandle.set(engineHandle);
        request.shapeHandle.set(instanceHandle);

        final int function = 2;

        final float outcome = com.zensatro.myscript.internal.engine.Library.invokeFloatFunction(engineHandle, intrface, function, request);

        // Same rule as getMinScore: a negative float calls checkError, and the value is returned
        // afterwards either way.
        if (outcome < 0) {
            com.zensatro.myscript.internal.engine.Library.checkError(engineHandle);
        }

        return outcome;
    }

    public static int getCount(com.zensatro.myscript.engine.c instance) {
        if (instance == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final com.zensatro.myscript.engine.b engine  = instance.getEngine();

        final long engineHandle   = engine.getNativeReference();
        final long instanceHandle = instance.getNativeReference();

        final long intrface = com.zensatro.myscript.internal.engine.Library.getInterface(engineHandle, instanceHandle, shapeKindId);

        final ShapeRequest request = new ShapeRequest();

        request.engineHandle.set(engineHandle);
        request.shapeHandle.set(instanceHandle);

        final int function = 3;

        final int outcome = com.zensatro.myscript.internal.engine.Library.invokeIntFunction(engineHandle, intrface, function, request);

        // -1 is the failure sentinel. A returned count of 0 is not treated as an error.
        if (outcome == -1) {
            com.zensatro.myscript.internal.engine.Library.checkError(engineHandle);
        }

        return outcome;
    }
    
    public static com.zensatro.myscript.shape.ShapeComponent getSubShape(com.zensatro.myscript.engine.c instance, int index) {
        if (instance == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        // Only the lower bound is checked, and it is checked before any native work. For example,
        // -1 throws here, while 0 or any larger value goes on to function 4 without a comparison
        // against getCount.
        if (index < 0) {
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");
        }

        final com.zensatro.myscript.engine.b engine  = instance.getEngine();

        final long engineHandle   = engine.getNativeReference();
        final long instanceHandle = instance.getNativeReference();

        final long intrface = com.zensatro.myscript.internal.engine.Library.getInterface(engineHandle, instanceHandle, shapeKindId);

        final ShapeIndexedRequest request = new ShapeIndexedRequest();

        request.engineHandle.set(engineHandle);
        request.shapeHandle.set(instanceHandle);
        // Because of the check above, only non-negative values are written into this signed field.
        request.index.set(index);

        final int function = 4;

        final long outcome = com.zensatro.myscript.internal.engine.Library.invokeLongFunction(engineHandle, intrface, function, request);

        if (outcome == 0L) {
            com.zensatro.myscript.internal.engine.Library.checkError(engineHandle);
        }

        // As in ShapeInfo, the type is asked from the library for the handle. The cast to
        // ShapeComponent throws if that type maps to an incompatible class.
        return (com.zensatro.myscript.shape.ShapeComponent) com.zensatro.myscript.internal.engine.ObjectFactory.createObject(engine, com.zensatro.myscript.internal.engine.Library.getType(engineHandle, outcome), outcome);
    }
    
}
