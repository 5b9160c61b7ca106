/*
 * Final class with no methods; its protected constructor, reachable only inside this package since
 * no subclass can exist, passes null and zero to the superclass.
 */
package com.zensatro.myscript.shape;

public final class ShapeTrainer extends com.zensatro.myscript.engine.c {
    
    private final static com.zensatro.myscript.internal.shape.ShapeIdHolder trainerKnowledge = new com.zensatro.myscript.internal.shape.ShapeIdHolder();
    
    /**
     * Defines a construction hideable from external classes.
     */
    protected ShapeTrainer() {
        super(null, 0);
    }
    
}
