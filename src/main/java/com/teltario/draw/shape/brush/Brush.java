/*
 * Freehand stroke shape whose integer type, 0 to 6, selects its renderer, with type 0 as the
 * eraser. create validates the type and copies alpha, colour and width from the shared
 * StyleRegistry style for that type. The setters notify shape listeners only when a value actually
 * changes, and setPoints replaces the point list wholesale.
 */
package com.teltario.draw.shape.brush;

import android.content.Context;
import android.graphics.Color;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.brush.BlurBrush;
import com.teltario.draw.brush.EraserBrush;
import com.teltario.draw.brush.MarkerBrush;
import com.teltario.draw.brush.OvalStroke;
import com.teltario.draw.brush.PathStroke;
import com.teltario.draw.brush.PencilStroke;
import com.teltario.draw.brush.TextureBrush;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.exception.StrokeErrors;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.shape.style.Style;
import com.teltario.draw.shape.style.StyleRegistry;

import java.util.ArrayList;
import java.util.List;

public final class Brush extends Shape {

	protected int type = 1;
	protected float mStrokeWidth = 20.0f;
	protected int mColor = Color.RED;
	protected int mAlpha = 255;
	protected List points;
	
	/**
	 * This constructor skips type validation, unlike create, so an out-of-range type matches no
	 * case in createRenderer and yields null.
	 */
	public Brush(int type)
	{
		this.type = type;

		points = new ArrayList();
	}

	public final int getType() {
		return type;
	}

	public final List getPoints() {
		return points;
	}
	public static boolean isValidType(int type) {
		return type >= 0 && type <= 6;
	}
	public static Brush create(int brushType) {
		if(!isValidType(brushType)) {
			throw StrokeErrors.newUnsupportedStrokeException(brushType);
		}
		// The values are copied, so a later StyleRegistry.setStyle affects only brushes created
		// afterwards. A fresh brush has no listeners, so these setter notifications reach no one.
		Style style = StyleRegistry.getStyle(brushType);
		Brush brush = new Brush(brushType);
		
		brush.setAlpha(style.getAlpha());
		brush.setColor(style.getColor());
		brush.setStrokeWidth(style.getStrokeWidth());
		return brush;
	}

	@Override
	public final BaseBrush createRenderer(Context context, DoodleViewHost view) {
		BaseBrush renderer = null;

		// Each valid type maps to one renderer class, and a new renderer is built on every call.
		switch(type){
		case 0:
			renderer = new EraserBrush(context,view,this);
			break;
		case 1:
			renderer = new PathStroke(context,view,this);
			break;
		case 2:
			renderer = new OvalStroke(context,view,this);
			break;
		case 3:
			renderer = new TextureBrush(context,view,this);
			break;
		case 4:
			renderer = new PencilStroke(context,view,this);
			break;
		case 5:
			renderer = new MarkerBrush(context,view,this);
			break;
		case 6:
			renderer = new BlurBrush(context,view,this);
			break;
		}

		return renderer;
	}

	@Override
	public final boolean isInteractive() {

		// Eraser strokes report themselves as non-interactive; every other type is interactive.
		return (type != 0);
	}
	public final void setPoints(List points) {
		this.points = points;
	}

	public final int getAlpha() {
		return mAlpha;
	}

	public final int getColor() {
		return mColor;
	}

	public final float getStrokeWidth() {
		return mStrokeWidth;
	}

	public final void setAlpha(int alpha) {
		if(this.mAlpha != alpha)
		{
		// The old value is boxed as a Float and the new one as an Integer. Alpha and colour
		// changes share one event code, while width changes use another.
		float oldValue = this.mAlpha;
		this.mAlpha = alpha;
		notifyListeners(102,oldValue,alpha);
		}
		
	}

	public final void setColor(int color) {
		if(this.mColor != color)
		{
		float oldValue = this.mColor;
		this.mColor = color;
		notifyListeners(102,oldValue,color);
		}
		
	}

	public final void setStrokeWidth(float width) {
		if(this.mStrokeWidth != width)
		{
		float oldValue = this.mStrokeWidth;
		this.mStrokeWidth = width;
		notifyListeners(101,oldValue,width);
		}
		
	}






}
