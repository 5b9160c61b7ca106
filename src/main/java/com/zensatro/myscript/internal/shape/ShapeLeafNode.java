/*
 * Two float fields, x then y. This layout is nested inside ShapePairNode and ShapeGroupNode.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.FloatField;
import com.zensatro.myscript.internal.engine.StructLayout;

public final class ShapeLeafNode extends StructLayout
{
	public final FloatField x = new FloatField(this);
	public final FloatField y = new FloatField(this);
}
