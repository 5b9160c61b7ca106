package com.zensatro.myscript.shape;

public abstract class ShapeComponent extends com.zensatro.myscript.engine.c {
    
    /**
     * Registers engine types.
     */
    static {
        // Runs once, when the first subclass such as EllipseReader or LineReader is initialized.
        com.zensatro.myscript.internal.shape.ShapeTypeRegistry.initialize();
    }
    
    /**
     * Defines a construction hideable from external classes.
     */
    protected ShapeComponent() {
        // Passes a null parent and a zero native reference to EngineObject.
        super(null, 0);
    }
    
}
