/*
 * Keeps one private int, the value of VO_SHAPE_I.shapeIdEleventh, as an interface id.
 */
package com.zensatro.myscript.internal.shape;

public final class ShapeResultConstants {
    /**
     * Read from VO_SHAPE_I once, when this class is first initialized.
     */
    private static final int interfaceId = VO_SHAPE_I.shapeIdEleventh.getValue();

}
