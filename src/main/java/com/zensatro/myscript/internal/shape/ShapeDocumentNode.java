/*
 * Layout of a nested ShapePairNode followed by two int fields, p1Decoration then p2Decoration.
 * ShapeDocumentFetcher returns it after the native call fills it.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.IntField;
import com.zensatro.myscript.internal.engine.StructLayout;

public final class ShapeDocumentNode extends StructLayout
{
	public final ShapePairNode line = (ShapePairNode) addField(new ShapePairNode());
	public final IntField p1Decoration = new IntField(this);
	public final IntField p2Decoration = new IntField(this);
}
