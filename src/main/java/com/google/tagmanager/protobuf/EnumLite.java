/*
 * Exposes the number of an enum constant, which Internal hashes and GeneratedExtension stores.
 */
package com.google.tagmanager.protobuf;

public abstract interface EnumLite
{
  /**
   * This number stands in for the constant in the hashing in Internal and in GeneratedExtension.
   */
  public abstract int getNumber();
}
