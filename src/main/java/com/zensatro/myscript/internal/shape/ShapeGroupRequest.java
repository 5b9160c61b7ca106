/*
 * Argument record for ShapeGroupFetcher: the engine and target handles, then a reference to the
 * ShapeGroupNode that receives the result.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.LongField;
import com.zensatro.myscript.internal.engine.Record;
import com.zensatro.myscript.internal.engine.ReferenceField;

/** @exclude */
final class ShapeGroupRequest extends Record
{
	final LongField engineHandle = new LongField(this);

	final LongField targetHandle = new LongField(this);

	final ReferenceField outputSlot = new ReferenceField(this);
}
