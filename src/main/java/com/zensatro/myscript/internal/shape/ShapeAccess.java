/*
 * Asks the native engine to fill a ShapeContainer for a target. It reads the engine and target
 * handles, resolves the interface from shapeIdFetch, and passes a ShapeFetchRequest whose output
 * slot points at a new container.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.c;
import com.zensatro.myscript.internal.engine.Library;

public final class ShapeAccess
{
	public static ShapeContainer fetchShape(c target)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		final long engineHandle = target.getEngine().getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdFetch);

		final ShapeFetchRequest request = new ShapeFetchRequest();
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);
		// The container is allocated before the call because the request carries only a reference
		// to it, and the same object is returned afterwards.
		ShapeContainer result = new ShapeContainer();
		request.outputSlot.setReference(result);

		if (!Library.invokeBooleanFunction(engineHandle, functionId, 0, request))
		{
			Library.checkError(engineHandle);
		}
		return result;
	}

	private static final int shapeIdFetch = VO_SHAPE_I.shapeIdEighth.getValue();
}
