/*
 * Callback contract for drawing-tool setting changes. It is told either about one set of
 * attributes or about a new set paired with the previous one; AttType names which kind of setting
 * changed.
 */
package com.teltario.draw.idrawtoolschanged;

public interface IDrawtoolsChanged
{
  public static enum AttType
  {
    NONE,  TYPE,  WIDTH,  COLOR,  ALPHA;
  }
  
  public abstract void onAttributeChanged(DrawAttributes tool);
  
  public abstract void onAttributePairChanged(DrawAttributes tool, DrawAttributes lastTool);
}
