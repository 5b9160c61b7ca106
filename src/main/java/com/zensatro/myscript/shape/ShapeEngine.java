/*
 * Adds no members to EngineOwned; ShapeAnalyzer and ShapeClassifier implement it.
 */
package com.zensatro.myscript.shape;

public interface ShapeEngine extends com.zensatro.myscript.engine.EngineOwned {
    
}
