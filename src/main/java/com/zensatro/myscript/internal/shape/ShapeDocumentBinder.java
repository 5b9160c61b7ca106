/*
 * Binds a ShapeSegmenter to a target through the interface selected by shapeIdBind. Both arguments
 * are null-checked and checked for a shared engine, then the engine, target and document handles
 * are packed into a ShapeBindRequest for one boolean native call.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.c;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.shape.ShapeSegmenter;

public final class ShapeDocumentBinder
{
	public static void bindDocument(c target, ShapeSegmenter documentNode)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		if (documentNode == null)
		{
			throw new NullPointerException("invalid document: null is not allowed");
		}

		// The engine check comes before any handle is read, so both objects are compared before
		// anything is packed for the native call.
		Library.checkSameEngine(target, documentNode);

		final long engineHandle = target.getEngine().getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long documentHandle = documentNode.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdBind);

		final ShapeBindRequest request = new ShapeBindRequest();
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);
		request.documentHandle.set(documentHandle);

		// Nothing is returned: success is silent, and a false result leads to checkError on the
		// engine.
		if (!Library.invokeBooleanFunction(engineHandle, functionId, 0, request))
		{
			Library.checkError(engineHandle);
		}
	}

	private static final int shapeIdBind = VO_SHAPE_I.shapeIdTwelfth.getValue();
}
