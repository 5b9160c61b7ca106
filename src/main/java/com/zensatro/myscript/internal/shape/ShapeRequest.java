package com.zensatro.myscript.internal.shape;

/**
 * Request for the shape functions that take no argument: the engine handle, then the shape handle,
 * built in declaration order. Used by ShapeInfo's index getters and by ShapeQuery.
 */
final class ShapeRequest extends com.zensatro.myscript.internal.engine.Record {

    final com.zensatro.myscript.internal.engine.LongField engineHandle = new com.zensatro.myscript.internal.engine.LongField(this);
    final com.zensatro.myscript.internal.engine.LongField shapeHandle  = new com.zensatro.myscript.internal.engine.LongField(this);
}
