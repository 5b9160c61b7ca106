/*
 * Resolves a numeric wire value to its cache level constant by handing the number to
 * CacheLevel.forNumber, so encoded enum fields can be decoded.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.EnumLite;
import com.google.tagmanager.protobuf.EnumLiteMap;

/**
 * Maps wire numbers to {@link Serving.CacheOption.CacheLevel} values.
 */
final class CacheLevelMap implements EnumLiteMap {
  
  @Override
  public final EnumLite findValueByNumber(int number) { return Serving.CacheOption.CacheLevel.forNumber(number); }
}
