/*
 * Final class with no methods; its protected constructor is reachable only within this package, as
 * the class cannot be subclassed, and passes null and zero to the superclass.
 */
package com.zensatro.myscript.shape;

public final class ShapeModel extends com.zensatro.myscript.engine.c {
    
    private final static com.zensatro.myscript.internal.shape.ShapeConstants modelKnowledge = new com.zensatro.myscript.internal.shape.ShapeConstants();
    
    /**
     * Defines a construction hideable from external classes.
     */
    protected ShapeModel() {
        super(null, 0);
    }
    
}
