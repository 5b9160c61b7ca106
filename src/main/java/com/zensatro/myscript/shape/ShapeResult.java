/*
 * Final ShapeBase subtype whose only declared member is a static ShapeResultConstants instance.
 */
package com.zensatro.myscript.shape;

public final class ShapeResult extends com.zensatro.myscript.shape.ShapeBase {
    
    private final static com.zensatro.myscript.internal.shape.ShapeResultConstants resultKnowledge = new com.zensatro.myscript.internal.shape.ShapeResultConstants();
    
}
