package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.FloatField;
import com.zensatro.myscript.internal.engine.StructLayout;

public final class ShapeGroupNode extends StructLayout
{
	/**
	 * The nested leaf is added before the five floats. Keep this declaration order, since it is
	 * the order fields join the layout.
	 */
	public final ShapeLeafNode headNode = (ShapeLeafNode) addField(new ShapeLeafNode());
	public final FloatField childA = new FloatField(this);
	public final FloatField childB = new FloatField(this);
	public final FloatField childC = new FloatField(this);
	public final FloatField childD = new FloatField(this);
	public final FloatField childE = new FloatField(this);
}
