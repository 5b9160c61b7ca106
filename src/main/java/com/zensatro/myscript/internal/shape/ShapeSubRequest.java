/*
 * Request record for functions that take one extra argument: the engine handle, the shape handle,
 * then an unsigned int mode, which getSubShapeCollection sets to 0.
 */
package com.zensatro.myscript.internal.shape;

final class ShapeSubRequest extends com.zensatro.myscript.internal.engine.Record {

    final com.zensatro.myscript.internal.engine.LongField engineHandle = new com.zensatro.myscript.internal.engine.LongField(this);
    final com.zensatro.myscript.internal.engine.LongField shapeHandle  = new com.zensatro.myscript.internal.engine.LongField(this);
    final com.zensatro.myscript.internal.engine.UnsignedIntField mode         = new com.zensatro.myscript.internal.engine.UnsignedIntField(this);
}
