// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: UTF-8 validation.
package com.google.tagmanager.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

final class Utf8 {
  private Utf8() {}

  /** True when bytes[index, limit) is well-formed UTF-8 (no overlong forms or surrogates). */
  static boolean isValidUtf8(byte[] bytes, int index, int limit) {
    try {
      StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, limit - index));
      return true;
    } catch (CharacterCodingException e) {
      return false;
    }
  }
}
