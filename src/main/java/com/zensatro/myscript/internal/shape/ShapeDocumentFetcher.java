/*
 * Fetches a ShapeDocumentNode for a target. The engine and target handles go into a
 * ShapeDocumentRequest, the interface comes from shapeIdDocument, and a new node is handed over
 * through the output slot for the native call to fill.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.c;
import com.zensatro.myscript.internal.engine.Library;

public final class ShapeDocumentFetcher
{
	public static ShapeDocumentNode fetchDocumentNode(c target)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		final long engineHandle = target.getEngine().getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdDocument);

		final ShapeDocumentRequest request = new ShapeDocumentRequest();
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);
		// Allocated before the call because the request holds only a reference to it; this same
		// object is returned.
		ShapeDocumentNode result = new ShapeDocumentNode();
		request.outputSlot.setReference(result);

		if (!Library.invokeBooleanFunction(engineHandle, functionId, 0, request))
		{
			Library.checkError(engineHandle);
		}
		return result;
	}

	private static final int shapeIdDocument = VO_SHAPE_I.shapeIdSixth.getValue();
}
