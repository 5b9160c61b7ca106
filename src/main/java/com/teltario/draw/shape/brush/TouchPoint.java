/*
 * Mutable point with a pressure value, which stays 1 unless the three-argument constructor is
 * used.
 */
package com.teltario.draw.shape.brush;

public final class TouchPoint
{
	public float x;
	public float y;
	public float pressure = 1;

	
	public TouchPoint()
	{
		this(0, 0);
	}
	
	public TouchPoint(float x, float y)
	{
		this.x = x;
		this.y = y;
		this.pressure = 1;
	}
	
	public TouchPoint(float x, float y, float pressure)
	{
		this.x = x;
		this.y = y;
		this.pressure = pressure;
	}
		 
	/**
	 * Compares the exact float values of x, y and pressure.
	 */
	public final boolean equals(Object o){
		return this == o || o != null && 
			x == (((TouchPoint)o).x)
			&& y == (((TouchPoint)o).y)
			&& pressure == (((TouchPoint)o).pressure);
	}
}
