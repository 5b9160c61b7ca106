package com.zensatro.myscript.shape;

public final class ShapeAnalyzer extends com.zensatro.myscript.engine.c implements com.zensatro.myscript.engine.EngineHandle, com.zensatro.myscript.shape.ShapeEngine {
    
    private final static com.zensatro.myscript.internal.engine.ObjectLinker engineHandles = new com.zensatro.myscript.internal.engine.ObjectLinker();
    
    private final static com.zensatro.myscript.internal.shape.ShapeDocumentBinder knowledgeHandles = new com.zensatro.myscript.internal.shape.ShapeDocumentBinder();
    
    /**
     * Registers engine types.
     */
    static {
        // Runs on first class initialization, so registration happens before any create call
        // allocates a native object.
        com.zensatro.myscript.internal.shape.ShapeTypeRegistry.initialize();
    }
    
    /**
     * Defines a construction hideable from external classes.
     */
    private ShapeAnalyzer(com.zensatro.myscript.engine.b parent, long nativeRef) {
        super(parent, nativeRef);
    }
    
    /**
     * Creates a new analyzer.
     * 
     * @param ownerEngine the engine that will own this engine object.
     * @return the newly created object.
     * @throws NullPointerException
     *             if ownerEngine is null.
     * @see com.zensatro.myscript.engine.b
     */
    public final static com.zensatro.myscript.shape.ShapeAnalyzer create(com.zensatro.myscript.engine.b ownerEngine) {
        // Checked first because getNativeReference would otherwise fail with no useful message.
        if (ownerEngine == null) {
            throw new NullPointerException("invalid parent engine: null is not allowed");
        }
        // The native object is created under the owner engine's native reference, typed by
        // VO_SHAPE_T.shapeTypeFourth, and only then wrapped in Java.
        long nativeRef = com.zensatro.myscript.internal.engine.Library.createObject(ownerEngine.getNativeReference(), com.zensatro.myscript.internal.shape.VO_SHAPE_T.shapeTypeFourth.getValue());
        return new com.zensatro.myscript.shape.ShapeAnalyzer(ownerEngine, nativeRef);
    }
    
}
