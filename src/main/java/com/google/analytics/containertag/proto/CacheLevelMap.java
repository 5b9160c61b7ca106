package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.y;
import com.google.tagmanager.protobuf.z;

/**
 * Maps wire numbers to {@link Serving.CacheOption.CacheLevel} values.
 */
final class CacheLevelMap implements z {
  
  /**
   * Delegates to CacheLevel.forNumber and returns its result unchanged.
   */
  @Override
  public final y D(int number) { return Serving.CacheOption.CacheLevel.forNumber(number); }
}
