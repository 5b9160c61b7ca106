/*
 * Final ShapeBase subtype that declares no members of its own.
 */
package com.zensatro.myscript.shape;

public final class ShapeKnowledgeSet extends com.zensatro.myscript.shape.ShapeBase {
    
}
