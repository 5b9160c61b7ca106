package com.zensatro.myscript.internal.shape;

/**
 * Holds only the engine and shape handles, for ShapeInfo's index getters.
 */
final class ShapeRequest extends com.zensatro.myscript.internal.engine.Record {

    final com.zensatro.myscript.internal.engine.LongField engineHandle = new com.zensatro.myscript.internal.engine.LongField(this);
    final com.zensatro.myscript.internal.engine.LongField shapeHandle  = new com.zensatro.myscript.internal.engine.LongField(this);
}
