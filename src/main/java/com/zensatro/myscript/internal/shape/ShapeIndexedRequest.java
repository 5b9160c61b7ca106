package com.zensatro.myscript.internal.shape;

/**
 * Like ShapeRequest, with an index after the two handles. getSubShape fills it only with
 * non-negative values.
 */
public final class ShapeIndexedRequest extends com.zensatro.myscript.internal.engine.Record {

    final com.zensatro.myscript.internal.engine.LongField engineHandle      = new com.zensatro.myscript.internal.engine.LongField(this);
    final com.zensatro.myscript.internal.engine.LongField shapeHandle       = new com.zensatro.myscript.internal.engine.LongField(this);
    final com.zensatro.myscript.internal.engine.SignedIntField index      = new com.zensatro.myscript.internal.engine.SignedIntField(this);

    ShapeIndexedRequest() {}
}
