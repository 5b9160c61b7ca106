/*
 * Holds three static arrays of attribute resource ids, filled once when the class loads: seven for
 * layout, one extra and four for animation.
 */
package com.teltario.instantpage;

public final class StyleableIds
{
  public static final int[] ATTRS_ANIM;
  public static final int[] ATTRS_EXTRA;
  public static final int[] ATTRS_LAYOUT;
  
  static
  {
    ATTRS_LAYOUT = new int[] { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974 };
    ATTRS_EXTRA = new int[] { 2130771975 };
    ATTRS_ANIM = new int[] { 2130771976, 2130771977, 2130771978, 2130771979 };
  }
}
