/*
 * Maps a number back to its EnumLite constant, the reverse of getNumber.
 */
package com.google.tagmanager.protobuf;

public abstract interface EnumLiteMap
{
  /**
   * Returns the EnumLite value for the given number.
   */
  public abstract EnumLite findValueByNumber(int paramInt);
}
