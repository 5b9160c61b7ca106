/*
 * Fetches a ShapePairNode for a target. The engine and target handles and a reference to a new
 * node go into a ShapePairRequest, and the interface resolved from shapeIdPair is invoked once.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.c;
import com.zensatro.myscript.internal.engine.Library;

public final class ShapePairFetcher
{
	public static ShapePairNode fetchPairNode(c target)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		final long engineHandle = target.getEngine().getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdPair);

		final ShapePairRequest request = new ShapePairRequest();
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);
		// Allocated before the call so the request can carry a reference for the native side to
		// fill; this same object is returned.
		ShapePairNode result = new ShapePairNode();
		request.outputSlot.setReference(result);

		if (!Library.invokeBooleanFunction(engineHandle, functionId, 0, request))
		{
			Library.checkError(engineHandle);
		}
		return result;
	}

	private static final int shapeIdPair = VO_SHAPE_I.shapeIdFifth.getValue();
}
