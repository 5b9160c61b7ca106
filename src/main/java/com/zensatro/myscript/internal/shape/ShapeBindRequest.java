/*
 * Argument record for the document-binding call, holding five long handle fields that attach to
 * this record in declaration order.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.LongField;
import com.zensatro.myscript.internal.engine.Record;

/** @exclude */
final class ShapeBindRequest extends Record
{
	final LongField engineHandle = new LongField(this);
	final LongField targetHandle = new LongField(this);
	final LongField documentHandle = new LongField(this);
	final LongField extraHandleA = new LongField(this);
	final LongField extraHandleB = new LongField(this);
}
