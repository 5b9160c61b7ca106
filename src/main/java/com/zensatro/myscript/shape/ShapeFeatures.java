/*
 * Final ShapeComponent subtype with no methods, inheriting the engine-type registration run by
 * ShapeComponent's static initializer.
 */
package com.zensatro.myscript.shape;

public final class ShapeFeatures extends com.zensatro.myscript.shape.ShapeComponent {
    
    private final static com.zensatro.myscript.internal.shape.ShapePairFetcher featureKnowledge = new com.zensatro.myscript.internal.shape.ShapePairFetcher();
    
}
