/*
 * Keeps the drawing's shape list and turns touch gestures into brush strokes. onTouchEvent feeds
 * every event to a LongPressDetector and creates a Brush on press according to the host's input
 * mode. It then offers each event to the registered touch interceptors. On lift it decides whether
 * the stroke is kept, handed to brush listeners or dropped. Additions and removals are reported to
 * SelectionObservers, and strokes kept on lift skip VisualManager observers. In selection mode,
 * touches reach only the long-press detector, and commitTransform can queue a transform command.
 */
package com.teltario.draw.input;

import android.graphics.Matrix;
import android.os.Handler;
import android.view.MotionEvent;

import com.teltario.draw.brush.EraserBrush;
import com.teltario.draw.doodleview.DoodleView.InputMode;
import com.teltario.draw.doodleview.DoodleView.SelectionMode;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.shape.ShapeTransformCommand;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.undo.TemporaryShape;
import com.teltario.draw.visualmanager.VisualManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShapeController implements ShapeManager,LongPressListener
{
	//Raw Data
	private List shapes;
	private List selection;
	/**
	 * Shape drawn by the current gesture. It is set on press and cleared on lift when it is a
	 * Brush or null, and commitTransform reads it.
	 */
	private Shape currentShape;
	private DoodleViewHost view;
	private List touchInterceptors;
	private List observers;
	private List brushListeners;
	private LongPressDetector longPressDetector = null;

	/**
	 * Passed by reference as the start matrix of the command built in commitTransform.
	 */
	private Matrix selectionMatrix = new Matrix();
	private Handler mHandler = new Handler();
	private boolean transformPending = false;

	public ShapeController(DoodleViewHost view)
	{
		this.view = view;
		shapes = new ArrayList();
		selection = new ArrayList();
		observers = new ArrayList();
		touchInterceptors = new ArrayList();
		brushListeners = new ArrayList();
		longPressDetector = new LongPressDetector();
		longPressDetector.addListener(this);
	}

	/**
	 * ArrayList.add returns true, so the shape is appended (even if already present) and observers
	 * are notified with a one-element list.
	 */
	private void selectShape(Shape shape,boolean useVisualManager,boolean immediate)
	{
		if(shape != null)
		{
			currentShape = shape;
			if(!shapes.add(shape))
				currentShape = null;
			else
			{
				List addList = new ArrayList();
				addList.add(shape);
				notifyShapesAdded(addList,useVisualManager,immediate);
			}
		}
	}

	/**
	 * When useVisualManager is false, observers that are VisualManager instances are skipped;
	 * strokes kept on lift take this path, while addShape and addShapes notify every observer.
	 */
	private void notifyShapesAdded(List addList,boolean useVisualManager,boolean immediate)
	{
		if(useVisualManager)
		{
			for(Iterator i = observers.iterator();i.hasNext();)
			{
				SelectionObserver observer = (SelectionObserver)i.next();
				observer.onShapesAdded(addList,immediate);
			}
		}
		else
		{
			for(Iterator i = observers.iterator();i.hasNext();)
			{
				SelectionObserver observer = (SelectionObserver)i.next();
				if(observer instanceof VisualManager)
					continue;
				else
					observer.onShapesAdded(addList,immediate);
			}
		}
	}

	private void notifySelectionCleared() {
		for(Iterator i = observers.iterator();i.hasNext();)
		{
			SelectionObserver observer = (SelectionObserver)i.next();
			observer.onSelectionCleared();
		}
	}

	private void notifyShapesRemoved(List list,boolean immediate)
	{
		for(Iterator i = observers.iterator();i.hasNext();)
		{
			SelectionObserver observer = (SelectionObserver)i.next();
			observer.onShapesRemoved(list,immediate);
		}
	}

	/**
	 * ArrayList.remove drops only the first equal entry. Observers hear of it only when something
	 * was removed, and a null shape is ignored.
	 */
	@Override
	public final void removeShapeNotify(Shape shape,boolean immediate) {
		if(shape != null && shapes.remove(shape))
		{
			List listToRemove = new ArrayList();
			listToRemove.add(shape);
			notifyShapesRemoved(listToRemove,immediate);
		}
	}

	@Override
	public final void addObserver(SelectionObserver observer)
	{
		observers.add(observer);
	}

	@Override
	public final void addTouchInterceptor(TouchInterceptor interceptor)
	{
		touchInterceptors.add(interceptor);
	}

	@Override
	public final void commitTransform()
	{
		// Outside selection mode nothing happens, and the mode is left as it is.
		if(view.getSelectionMode() == SelectionMode.SELECTION)
		{
		Shape shape = currentShape;
		if(shape != null && transformPending)
		{
			currentShape = null;
			transformPending = false;

			for(Iterator i = selection.iterator();i.hasNext();)
				i.next();

			// The end matrix is copied so that later changes to the shape's matrix do not alter
			// the recorded end state.
			Matrix endMatrix = new Matrix(shape.getMatrix());
			ShapeTransformCommand command = new ShapeTransformCommand(view.getBaseCanvas(), view.getInputHandler(), view.getVisualManager(), shape, selectionMatrix, endMatrix);
			view.enqueueDraw(command);
		}

		// Selection mode ends whether or not a command was queued.
		view.setSelectionMode(SelectionMode.NONE);
		}
	}

	@Override
	public final void addShapes(List list)
	{
		// addAll returns false for an empty list, so no notification is sent then; otherwise all
		// observers, VisualManager included, are told.
		if(list != null && shapes.addAll(list))
			notifyShapesAdded(list,true,false);
	}

	@Override
	public final void addShape(Shape shape)
	{
		if(shape != null)
		{
			selectShape(shape,true,true);
		}
	}

	@Override
	public final List getShapes()
	{
		return shapes;
	}

	@Override
	public final void removeTemporaryShapes()
	{
		// Brushes and temporary shapes are collected first and removed afterwards, because
		// removing from shapes while iterating it would throw ConcurrentModificationException.
		List temporaryShapes = new ArrayList();
		for(Iterator i = shapes.iterator();i.hasNext();)
		{
			Shape shape = (Shape)i.next();
			if(shape instanceof Brush || shape instanceof TemporaryShape)
				temporaryShapes.add(shape);
		}
		
		for(Iterator i = temporaryShapes.iterator();i.hasNext();)
		{
			shapes.remove(i.next());
		}
		
		// Observers are told the selection is cleared even when nothing was removed.
		notifySelectionCleared();
		
	}

	@Override
	public final void addBrushListener(BrushListener listener)
	{
		if(listener != null)
			brushListeners.add(listener);
	}

	@Override
	public final void removeShapes(List list)
	{
		// Once at least one entry was removed, observers receive the caller's whole list,
		// including entries that were not in shapes.
		if(list != null && shapes.removeAll(list))
			notifyShapesRemoved(list,false);
	}

	@Override
	public final void removeShape(Shape shape)
	{
		removeShapeNotify(shape,false);
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event)
	{
		if(view.getSelectionMode() != SelectionMode.SELECTION)
		{
			boolean interceptedTouch = false;
			
			// The detector gets its own copy of the event, recycled once it has read it.
			MotionEvent copy = MotionEvent.obtain(event);
			// Every event reaches the detector before the interceptors see it, so a long press is
			// tracked whatever they do.
			longPressDetector.handleTouch(copy);
			copy.recycle();
			
			switch(event.getActionMasked())
			{
			case MotionEvent.ACTION_DOWN:

				// Drawing uses the host's pen type, erasing uses type 0 (the eraser) and any other
				// mode uses type 1. Brush.create throws if the pen type is outside 0 to 6.
				int type = (view.getInputMode() == InputMode.DRAW) ? view.getPenType() :
					(view.getInputMode() == InputMode.ERASE) ? 0 : 1;

				currentShape = Brush.create(type);

			// Press falls through to the empty default; other actions keep the existing
			// currentShape.
			default:
				break;
			}

			if(interceptedTouch == false)
			{
				// Interceptors are asked in registration order, and the first one returning true
				// ends the search; that result becomes the method's return value.
				for(Iterator i = touchInterceptors.iterator();i.hasNext();)
				{
					TouchInterceptor interceptor = (TouchInterceptor)i.next();
					if(interceptor.onTouch(event,currentShape))
					{
						interceptedTouch = true;
						break;
					}

				}
			}
			
			switch(event.getActionMasked())
			{
			case MotionEvent.ACTION_UP:
				if(currentShape != null)
				{
					if(currentShape instanceof Brush)
					{
						Brush brush = (Brush)currentShape;
						// Type 0 is the eraser. Its stroke is kept only when its visual reports
						// that it crosses an existing stroke; otherwise it is dropped.
						if(brush.getType() == 0)
						{
							EraserBrush eraser = (EraserBrush)view.getVisualManager().obtainVisual(currentShape);
							if(eraser.intersectsExistingStroke())
								selectShape(currentShape,false,false);
						}
						else if(view.isHandwritingActive())
						{				
							// With handwriting active, the stroke goes to the brush listeners and
							// is not added to shapes.
							for(Iterator i = brushListeners.iterator();i.hasNext();)
							   ((BrushListener)i.next()).onBrushUsed(brush);                 

							for(Iterator i = observers.iterator();i.hasNext();)
							{
								i.next();
							}
						}
						else
						{
							// Plain strokes are kept, but VisualManager observers are not
							// notified.
							selectShape(currentShape,false,false);
						}
					}
					else
						// non-brush shapes stay current
						return interceptedTouch;
				}
				// Cleared after every lift with a Brush or no current shape, so the next press
				// builds a fresh brush.
				currentShape = null;

			default:
				break;
			}
			
			return interceptedTouch;
		}
		else		
		{
			// In selection mode only the long-press detector sees the event, and the event is
			// always reported as consumed.
			MotionEvent copy = MotionEvent.obtain(event);
			longPressDetector.handleTouch(copy);
			copy.recycle();
			
			return true;
		}

	}
}
