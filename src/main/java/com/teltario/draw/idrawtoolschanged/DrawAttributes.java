/*
 * Plain mutable holder for one drawing tool's settings: type, colour, alpha, width and dash
 * pattern.
 */
package com.teltario.draw.idrawtoolschanged;

public final class DrawAttributes
{
  public int alpha;
  
  public int color;
  
  public float dashLength;
  
  public float dashSpacing;
  
  public int type;
  
  public float width;
}
