package com.zensatro.myscript.shape;

import com.zensatro.myscript.internal.shape.VO_SHAPE_DECORATION_TYPE;

/**
 * Publicly defines the end decoration type units.
 * <p>
 * The following predefined values are provided:
 * <ul>
 * <li>{@link #ARROW}</li>
 * <li>{@link #DOT}</li>
 * </ul>
 * 
 */
public final class DecorationType extends com.zensatro.myscript.internal.engine.TypeSafeEnum {
    
    /**
     * Defines a serialization version unique identifier.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Defines a built-in arrow decoration type.
     */
    public final static DecorationType ARROW = new DecorationType(VO_SHAPE_DECORATION_TYPE.decorationArrow);
    
    /**
     * Defines a built-in dot decoration type.
     */
    public final static DecorationType DOT = new DecorationType(VO_SHAPE_DECORATION_TYPE.decorationDot);
    
    /**
     * Defines a construction hideable from external classes.
     */
    private DecorationType(com.zensatro.myscript.internal.engine.TypeSafeEnum v) {
        // Each constant wraps one internal decoration value through the base class. The
        // constructor is private, so ARROW and DOT are the only instances this class can ever
        // have.
        super(v);
    }
    
}
