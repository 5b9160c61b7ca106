/*
 * Argument record holding only the engine and target handles; ShapeOperations uses it for
 * countShapes and clearShapes.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.LongField;
import com.zensatro.myscript.internal.engine.Record;

/** @exclude */
final class ShapeQueryRequest extends Record
{
	final LongField engineHandle = new LongField(this);

	final LongField targetHandle = new LongField(this);
}
