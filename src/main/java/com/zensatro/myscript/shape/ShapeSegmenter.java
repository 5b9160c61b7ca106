package com.zensatro.myscript.shape;

public final class ShapeSegmenter extends com.zensatro.myscript.engine.c implements com.zensatro.myscript.engine.EngineHandle {
    
    private final static com.zensatro.myscript.internal.shape.ShapeOperations segmenterKnowledge = new com.zensatro.myscript.internal.shape.ShapeOperations();
    
    private final static com.zensatro.myscript.internal.engine.ObjectLinker engineHandles = new com.zensatro.myscript.internal.engine.ObjectLinker();
    
    /**
     * Registers engine types.
     */
    static {
        // Runs on first class initialization, so registration happens before create allocates a
        // native object.
        com.zensatro.myscript.internal.shape.ShapeTypeRegistry.initialize();
    }
    
    /**
     * Defines a construction hideable from external classes.
     */
    private ShapeSegmenter(com.zensatro.myscript.engine.b parent, long nativeRef) {
        super(parent, nativeRef);
    }
    
    /**
     * Creates a new segmenter.
     * 
     * @param ownerEngine is the owner engine.
     * @return the newly created object.
     * @throws NullPointerException
     *             if ownerEngine is null.
     */
    public final static com.zensatro.myscript.shape.ShapeSegmenter create(com.zensatro.myscript.engine.b ownerEngine) {
        // Checked first because getNativeReference would otherwise fail with no useful message.
        if (ownerEngine == null) {
            throw new NullPointerException("invalid parent engine: null is not allowed");
        }
        // The native object is typed by VO_SHAPE_T.shapeTypeFifth and created under the owner
        // engine before the Java wrapper exists.
        long nativeRef = com.zensatro.myscript.internal.engine.Library.createObject(ownerEngine.getNativeReference(), com.zensatro.myscript.internal.shape.VO_SHAPE_T.shapeTypeFifth.getValue());
        return new ShapeSegmenter(ownerEngine, nativeRef);
    }
    
}
