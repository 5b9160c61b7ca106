package com.google.tagmanager.protobuf;

public abstract interface z
{
  /**
   * Returns the y value for the given number.
   */
  public abstract y D(int paramInt);
}
