/*
 * Layout of seven floats: a nested ShapeLeafNode named center, holding two floats, then five
 * floats for width, height, orientation, start angle and sweep angle in declaration order.
 * ShapeGroupFetcher fills it.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.FloatField;
import com.zensatro.myscript.internal.engine.StructLayout;

public final class ShapeGroupNode extends StructLayout
{
	public final ShapeLeafNode center = (ShapeLeafNode) addField(new ShapeLeafNode());
	public final FloatField width = new FloatField(this);
	public final FloatField height = new FloatField(this);
	public final FloatField orientation = new FloatField(this);
	public final FloatField startAngle = new FloatField(this);
	public final FloatField sweepAngle = new FloatField(this);
}
