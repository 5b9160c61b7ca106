/*
 * Base for brushes that draw a Shape on a host view. It keeps the host, the context and the shape
 * being drawn, and builds ItemTool and PaintTool objects from the host's canvas, input handler and
 * visual manager around that shape. Subclasses supply init and draw, may take over touches, and
 * queue Tool records on the host through addRecord.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.doodleview.tool.ItemTool;
import com.teltario.draw.doodleview.tool.PaintTool;
import com.teltario.draw.doodleview.tool.Tool;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.shape.ShapeListener;

public abstract class BaseBrush implements ShapeListener {

	protected DoodleViewHost host;
	
	protected Shape strokeData;
	
	protected Context mContext;
	
	public abstract void init();

	public abstract void draw(Canvas canvas);

	/**
	 * By default the touch is reported as not consumed, so a brush only handles touches if it
	 * overrides this.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	/**
	 * Null by default, meaning the brush reports no changed area.
	 */
	public RectF getDirtyRect() {
		return null;
	}
	
	public BaseBrush(Context context, DoodleViewHost host, Shape item) {
		this.host = host;
		mContext = context;
		strokeData = item;
	}

	public ItemTool createDrawState() {
		return new ItemTool(host.getBaseCanvas(), host.getInputHandler(),
				host.getVisualManager(), strokeData);
	}
	
	public PaintTool createBrushState() {
		return new PaintTool(host.getBaseCanvas(), host.getInputHandler(),
				host.getVisualManager(), strokeData);
	}
	
	
	protected final void addRecord(Tool state) {
		host.enqueueDraw(state);
	}

	@Override
	public void handleInput(Shape shape, int status, Object oldValue,
			Object newValue, boolean searchByID) {
		
	}
	
}
