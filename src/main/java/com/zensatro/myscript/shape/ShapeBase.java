package com.zensatro.myscript.shape;

public abstract class ShapeBase extends com.zensatro.myscript.engine.c {
    
    /**
     * Defines a construction hideable from external classes.
     */
    protected ShapeBase() {
        // Passes no parent and a zero native reference to the base.
        super(null, 0);
    }
    
}
