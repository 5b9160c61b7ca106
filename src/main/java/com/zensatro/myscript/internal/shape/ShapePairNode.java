/*
 * Two nested ShapeLeafNode layouts, p1 then p2, each holding an x and a y float. ShapeDocumentNode
 * nests this layout as its first field.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.StructLayout;

public final class ShapePairNode extends StructLayout
{
	public final ShapeLeafNode p1 = (ShapeLeafNode) addField(new ShapeLeafNode());
	public final ShapeLeafNode p2 = (ShapeLeafNode) addField(new ShapeLeafNode());
}
