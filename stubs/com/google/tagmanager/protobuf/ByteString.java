// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: the immutable bytes that hold
// a message's unknown fields (the code reaches it only through the builders' getUnknownFields(),
// so the name is this replacement's own).
package com.google.tagmanager.protobuf;

import java.util.Arrays;

public final class ByteString {
  public static final ByteString EMPTY = new ByteString(Internal.EMPTY_BYTE_ARRAY);

  private final byte[] bytes;

  ByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  /** These bytes followed by other's. */
  public ByteString concat(ByteString other) {
    byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
    System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
    return new ByteString(joined);
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }
}
