/*
 * Argument record for ShapeOperations.getShapeAt: the engine and target handles, followed by the
 * unsigned index of the requested entry.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.LongField;
import com.zensatro.myscript.internal.engine.Record;
import com.zensatro.myscript.internal.engine.UnsignedIntField;

/** @exclude */
final class ShapeIndexRequest extends Record
{
	final LongField engineHandle = new LongField(this);

	final LongField targetHandle = new LongField(this);

	final UnsignedIntField index = new UnsignedIntField(this);
}
