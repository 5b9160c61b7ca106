// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: reads the protobuf wire format
// (varints, fixed 32/64-bit values, length-delimited fields, groups) from a byte array.
package com.google.tagmanager.protobuf;

import java.util.Arrays;

public final class CodedInputStream {
  private final byte[] buffer;
  private int pos;

  private CodedInputStream(byte[] buffer) {
    this.buffer = buffer;
  }

  public static CodedInputStream newInstance(byte[] buffer) {
    return new CodedInputStream(buffer);
  }

  public int getPosition() { return pos; }

  /** The raw bytes read since position start. */
  public ByteString bytesSince(int start) {
    return new ByteString(Arrays.copyOfRange(buffer, start, pos));
  }

  /** The next field's tag, or 0 at the end of the input. */
  public int readTag() throws InvalidProtocolBufferException {
    if (pos == buffer.length) {
      return 0;
    }
    int tag = readInt32();
    if (tag >>> 3 == 0) {
      throw new InvalidProtocolBufferException("Invalid tag: field number 0");
    }
    return tag;
  }

  public int readEnum() throws InvalidProtocolBufferException { return readInt32(); }

  public int readInt32() throws InvalidProtocolBufferException { return (int) readVarint(); }

  private long readVarint() throws InvalidProtocolBufferException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      skip(1);
      byte b = buffer[pos - 1];
      result |= (long) (b & 0x7f) << shift;
      if (b >= 0) {
        return result;
      }
    }
    throw new InvalidProtocolBufferException("Malformed varint");
  }

  private void skip(int size) throws InvalidProtocolBufferException {
    if (size < 0) {
      throw new InvalidProtocolBufferException("Negative length");
    }
    if (size > buffer.length - pos) {
      throw new InvalidProtocolBufferException("Truncated message");
    }
    pos += size;
  }

  /** Skips the value of the field whose tag was just read; a group up to its end tag. */
  public void skipField(int tag) throws InvalidProtocolBufferException {
    switch (tag & 7) {
      case 0: readVarint(); return;
      case 1: skip(8); return;
      case 2: skip(readInt32()); return;
      case 3:
        // the end tag has the same number and wire type 4
        for (int inner = readTag(); inner != tag + 1; inner = readTag()) {
          if (inner == 0) {
            throw new InvalidProtocolBufferException("Truncated message");
          }
          skipField(inner);
        }
        return;
      case 5: skip(4); return;
      // Wire type 4, an end-group tag met outside a group, throws here, whereas the library's
      // skipField returns false for it and leaves the caller to stop.
      default:
        throw new InvalidProtocolBufferException("Unexpected wire type " + (tag & 7));
    }
  }
}
