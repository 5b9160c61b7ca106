/*
 * Four operations on a target, all through the one native interface selected by shapeIdPointsOp.
 * Each method null-checks the target, reads the engine and target handles, resolves the interface
 * with Library.getInterface, packs a request record and invokes it. The methods differ in the
 * number passed to the invoke call (5, 6, 1 and 0), in the request layout, and in how failure
 * shows. The int call signals failure with -1, the long call with 0, and the boolean calls with
 * false; each failure is followed by Library.checkError.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.b;
import com.zensatro.myscript.engine.c;
import com.zensatro.myscript.internal.engine.FloatCell;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ObjectFactory;
import com.zensatro.myscript.shape.ShapeSolver;

public final class ShapeOperations
{
	public static int countShapes(c target)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		final long engineHandle = target.getEngine().getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdPointsOp);

		final ShapeQueryRequest request = new ShapeQueryRequest();
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);

		// Only -1 counts as failure here, and any other value is returned as the count.
		final int result = Library.invokeIntFunction(engineHandle, functionId, 5, request);
		if (result == -1)
		{
			Library.checkError(engineHandle);
		}
		return result;
	}

	public static ShapeSolver getShapeAt(c target, int i)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		// Only the lower bound is checked in Java, so an index past the end reaches the native
		// call unchanged.
		if (i < 0)
		{
			throw new IndexOutOfBoundsException("invalid index: must be >= 0");
		}

		final b engine = target.getEngine();
		final long engineHandle = engine.getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdPointsOp);

		final ShapeIndexRequest request = new ShapeIndexRequest();
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);
		request.index.set(i);

		// The returned long is the native object handle that is later wrapped, and 0 is taken as
		// failure.
		final long result = Library.invokeLongFunction(engineHandle, functionId, 6, request);
		if (result == 0)
		{
			Library.checkError(engineHandle);
		}

		// This check runs only when assertions are enabled. It compares the native object's type
		// id with shapeTypeView before the handle is wrapped.
		assert (VO_SHAPE_T.shapeTypeView.getValue() == Library.getType(engineHandle, result));
		// The wrapper is built from the engine object, the shapeTypeView id and the raw handle,
		// then cast to ShapeSolver.
		return (ShapeSolver) ObjectFactory.createObject(engine, VO_SHAPE_T.shapeTypeView.getValue(), result);
	}

	public static void setPoints(c target, float[] x, float[] y, int length)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		if (x == null)
		{
			throw new NullPointerException("invalid x coordinate array: null is not allowed");
		}

		if (y == null)
		{
			throw new NullPointerException("invalid y coordinate array: null is not allowed");
		}

		// A zero or negative length is rejected, so at least one point is sent to the native call.
		if (length <= 0)
		{
			throw new IllegalArgumentException("invalid count: must be >= 0");
		}
		if (x.length < length)
		{
			throw new IllegalArgumentException("invalid x: not enough elements");
		}
		if (y.length < length)
		{
			throw new IllegalArgumentException("invalid y: not enough elements");
		}
		if (x.length <= 0)
		{
			throw new IllegalArgumentException("invalid xOffset: out of range");
		}
		// x is read at indices 0, 2, 4 and so on, so the last index read is (length - 1) * 2. For
		// length 3 that is 4, so x needs at least 5 elements, although the earlier check asked for
		// only 3.
		if (0 + (length - 1) * 2 >= x.length)
		{
			throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
		}
		if (1 >= y.length)
		{
			throw new IllegalArgumentException("invalid yOffset: out of range");
		}
		// y is read at indices 1, 3, 5 and so on. For length 3 the last index is 1 + 4 = 5, so y
		// needs at least 6 elements.
		if (1 + (length - 1) * 2 >= y.length)
		{
			throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
		}

		final long engineHandle = target.getEngine().getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdPointsOp);

		final PointSetRequest request = new PointSetRequest();
		FloatCell[] cellArray = FloatCell.allocateArray(length * 2);
		// x values are read at offset 0 and y values at offset 1, both with a stride of 2,
		// and stored interleaved as x0, y0, x1, y1, ...
		for (int i = 0, cellIndex = 0, xIndex = 0, yIndex = 0 + 1; i < length; i++, xIndex += 2, yIndex += 2)
		{
			// For length 3 the cells become x[0], y[1], x[2], y[3], x[4], y[5]. cellIndex advances
			// twice per point, while xIndex and yIndex each advance by 2.
			cellArray[cellIndex++].setValue(x[xIndex]);
			cellArray[cellIndex++].setValue(y[yIndex]);
		}
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);
		// Both references point into the same buffer, x at cell 0 and y at cell 1. Each gets the
		// same stride of 8 because both step through one interleaved buffer.
		request.xCoords.setReference(cellArray[0]);
		request.xStride.set(8);
		request.yCoords.setReference(cellArray[1]);
		request.yStride.set(8);
		// The count is the number of points, length, while the buffer holds length * 2 cells.
		request.count.set(length);

		if (!Library.invokeBooleanFunction(engineHandle, functionId, 1, request))
		{
			Library.checkError(engineHandle);
		}
	}

	public static void clearShapes(c target)
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}

		final long engineHandle = target.getEngine().getNativeReference();
		final long targetHandle = target.getNativeReference();
		final long functionId = Library.getInterface(engineHandle, targetHandle, shapeIdPointsOp);

		final ShapeQueryRequest request = new ShapeQueryRequest();
		request.engineHandle.set(engineHandle);
		request.targetHandle.set(targetHandle);

		// This uses the same interface and request record as countShapes, but it is a boolean call
		// with 0, and it reports nothing beyond success or failure.
		if (!Library.invokeBooleanFunction(engineHandle, functionId, 0, request))
		{
			Library.checkError(engineHandle);
		}
	}

	/**
	 * Shared by all four methods and read once when the class initializes.
	 */
	private static final int shapeIdPointsOp = VO_SHAPE_I.shapeIdFourth.getValue();
}
