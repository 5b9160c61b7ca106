/*
 * Creates classifier objects backed by a native object that an owner engine produces. The static
 * initializer registers the engine types when the class is initialized, which happens before
 * create can run; create then asks Library.createObject for a native reference and wraps it. The
 * private constructor makes create the only way to get an instance.
 */
package com.zensatro.myscript.shape;

public final class ShapeClassifier extends com.zensatro.myscript.engine.c implements com.zensatro.myscript.engine.EngineHandle,
        com.zensatro.myscript.shape.ShapeEngine {
    
    private final static com.zensatro.myscript.internal.engine.ObjectLinker engineHandles = new com.zensatro.myscript.internal.engine.ObjectLinker();
    
    private final static com.zensatro.myscript.internal.shape.ShapeDocumentBinder knowledgeHandles = new com.zensatro.myscript.internal.shape.ShapeDocumentBinder();
    
    private final static com.zensatro.myscript.internal.shape.ShapeClassifierConstants classifierKnowledge = new com.zensatro.myscript.internal.shape.ShapeClassifierConstants();
    
    /**
     * Registers engine types.
     */
    static {
        com.zensatro.myscript.internal.shape.ShapeTypeRegistry.initialize();
    }
    
    /**
     * Defines a construction hideable from external classes.
     */
    private ShapeClassifier(com.zensatro.myscript.engine.b parent, long nativeRef) {
        super(parent, nativeRef);
    }
    
    /**
     * Creates a new classifier.
     * 
     * @param ownerEngine is the owner engine.
     * @return the newly created object.
     * @throws NullPointerException
     *             if ownerEngine is null.
     */
    public final static com.zensatro.myscript.shape.ShapeClassifier create(com.zensatro.myscript.engine.b ownerEngine) {
        // Checked before getNativeReference is called on the owner, so a null owner fails with
        // this message.
        if (ownerEngine == null) {
            throw new NullPointerException("invalid parent engine: null is not allowed");
        }
        // shapeTypeThird selects the native object kind; ShapeAnalyzer and ShapeSegmenter pass
        // other VO_SHAPE_T values.
        long nativeRef = com.zensatro.myscript.internal.engine.Library.createObject(ownerEngine.getNativeReference(), com.zensatro.myscript.internal.shape.VO_SHAPE_T.shapeTypeThird.getValue());
        return new ShapeClassifier(ownerEngine, nativeRef);
    }
    
}
