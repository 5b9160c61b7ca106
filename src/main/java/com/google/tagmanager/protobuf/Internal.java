/*
 * Static helpers for generated lite messages. They hash enums, booleans, longs and enum lists into
 * int codes that follow the JDK's own hashCode rules, check and decode UTF-8, and share empty byte
 * constants.
 */
package com.google.tagmanager.protobuf;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

public final class Internal
{
  public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
  /**
   * Wraps EMPTY_BYTE_ARRAY in the static block, so the buffer and the array share the same
   * zero-length storage.
   */
  public static final ByteBuffer EMPTY_BYTE_BUFFER;
  
  static boolean fb()
  {
    return false;
  }
  
  public static int hashEnum(EnumLite paramEnumLite)
  {
    // The number is the hash itself, so two constants with equal numbers collide.
    return paramEnumLite.getNumber();
  }
  
  /**
   * 1231 and 1237 are the same values Boolean.hashCode gives for true and false.
   */
  public static int hashBoolean(boolean paramBoolean)
  {
    if (paramBoolean) {
      return 1231;
    }
    return 1237;
  }
  
  public static int hashEnumList(List<? extends EnumLite> paramList)
  {
    int i = 1;
    Iterator<? extends EnumLite> localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      EnumLite localEnumLite = localIterator.next();
      // Same 31-based fold as List.hashCode over enum numbers, and an empty list gives 1. Numbers
      // [2, 3] give 31 * (31 + 2) + 3 = 1026.
      i = 31 * i + localEnumLite.getNumber();
    }
    return i;
  }
  
  public static int hashLong(long paramLong)
  {
    // Same as Long.hashCode: the high 32 bits are folded into the low 32.
    return (int)(paramLong ^ paramLong >>> 32);
  }
  
  public static boolean isValidUtf8(byte[] paramArrayOfByte)
  {
    // Checks the whole array from offset 0 to its length.
    return Utf8.isValidUtf8(paramArrayOfByte, 0, paramArrayOfByte.length);
  }
  
  static
  {
    // Runs after EMPTY_BYTE_ARRAY is set, because static initialisers run in textual order; moving
    // the block above the field would wrap null.
    EMPTY_BYTE_BUFFER = ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
  }
  
  public static String toStringUtf8(byte[] paramArrayOfByte)
  {
    try
    {
      return new String(paramArrayOfByte, "UTF-8");
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      // Every Java platform must support UTF-8, so this branch is not expected to run.
      throw new RuntimeException("UTF-8 not supported?", localUnsupportedEncodingException);
    }
  }
}
