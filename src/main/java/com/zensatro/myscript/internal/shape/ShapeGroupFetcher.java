/*
 * Fetches a ShapeGroupNode for a target in the same way as the other fetchers. The handles and a
 * reference to a newly allocated node go into a ShapeGroupRequest, and the interface from
 * shapeIdGroup is invoked once.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.c;
import com.zensatro.myscript.internal.engine.Library;

public final class ShapeGroupFetcher
{
	public static ShapeGroupNode fetchGroupNode(c target)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		final long engineHandle = target.getEngine().getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdGroup);

		final ShapeGroupRequest request = new ShapeGroupRequest();
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);
		// Passed by reference so the native side can write its fields directly; the caller gets
		// this same object back.
		ShapeGroupNode result = new ShapeGroupNode();
		request.outputSlot.setReference(result);

		if (!Library.invokeBooleanFunction(engineHandle, functionId, 0, request))
		{
			Library.checkError(engineHandle);
		}
		return result;
	}

	private static final int shapeIdGroup = VO_SHAPE_I.shapeIdSeventh.getValue();
}
