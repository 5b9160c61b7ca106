/*
 * Declares a structure layout made of a ShapeGroupNode member, registered through addField, and
 * two IntField members that are bound to this layout through their constructors.
 */
package com.zensatro.myscript.internal.shape;

public final class ShapeContainer extends com.zensatro.myscript.internal.engine.StructLayout {

    public final ShapeGroupNode ellipse = (ShapeGroupNode) addField(new ShapeGroupNode());
    public final com.zensatro.myscript.internal.engine.IntField                firstDecoration    = new com.zensatro.myscript.internal.engine.IntField(this);
    public final com.zensatro.myscript.internal.engine.IntField                lastDecoration     = new com.zensatro.myscript.internal.engine.IntField(this);
}
