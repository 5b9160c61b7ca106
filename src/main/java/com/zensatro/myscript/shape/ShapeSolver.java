/*
 * Final class with no methods; its static field has the internal ShapeInfo type, not this
 * package's ShapeInfo, and its constructor passes null and zero upward.
 */
package com.zensatro.myscript.shape;

public final class ShapeSolver extends com.zensatro.myscript.engine.c {
    
    private final static com.zensatro.myscript.internal.shape.ShapeInfo solverKnowledge = new com.zensatro.myscript.internal.shape.ShapeInfo();
    
    /**
     * Defines a construction hideable from external classes.
     */
    protected ShapeSolver() {
        super(null, 0);
    }
    
}
