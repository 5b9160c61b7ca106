/*
 * Argument record that setPoints fills for the native point-setting call. It holds two handles,
 * references to the first x and first y cells with a stride for each, and the point count. Fields
 * attach to the record in the order they are declared.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.LongField;
import com.zensatro.myscript.internal.engine.Record;
import com.zensatro.myscript.internal.engine.ReferenceField;
import com.zensatro.myscript.internal.engine.UnsignedIntField;

/** @exclude */
final class PointSetRequest extends Record
{
	final LongField engineHandle = new LongField(this);
	final LongField targetHandle = new LongField(this);
	final ReferenceField xCoords = new ReferenceField(this);
	final LongField xStride = new LongField(this);
	final ReferenceField yCoords = new ReferenceField(this);
	final LongField yStride = new LongField(this);
	final UnsignedIntField count = new UnsignedIntField(this);
}
