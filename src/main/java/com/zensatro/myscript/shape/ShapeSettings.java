/*
 * Final ShapeComponent subtype whose only declared member is a static ShapeGroupFetcher instance.
 */
package com.zensatro.myscript.shape;

public final class ShapeSettings extends ShapeComponent {
    
    private final static com.zensatro.myscript.internal.shape.ShapeGroupFetcher settingsKnowledge = new com.zensatro.myscript.internal.shape.ShapeGroupFetcher();
    
}
