/*
 * Collects the three optional cache-option fields (level, expiration seconds, gcache expiration
 * seconds) and any unknown fields, then turns them into a Serving.CacheOption. Data arrives in one
 * of two ways. mergeFrom copies only the fields the source message marks as present. The stream
 * path parses a complete message with the message parser and then merges it the same way.
 * bitField0_ is shared by every path and records which fields were set; buildPartial carries those
 * bits into the result, and copying a builder replays buildPartial into a fresh builder.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite;
import com.google.tagmanager.protobuf.InvalidProtocolBufferException;
import com.google.tagmanager.protobuf.MessageLite;
import com.google.tagmanager.protobuf.UninitializedMessageException;

/**
 * Builder for {@link Serving.CacheOption} messages.
 */
public final class CacheOptionBuilder extends GeneratedMessageLite.Builder implements CacheOptionOrBuilder {
   /**
    * Presence mask with 0x1 for level, 0x2 for expirationSeconds and 0x4 for
    * gcacheExpirationSeconds; a value counts as set only when its bit is on.
    */
   private int bitField0_;

    /**
     * Starts as NO_CACHE, so an unset level still holds a real enum value.
     */
    private Serving.CacheOption.CacheLevel level_ = Serving.CacheOption.CacheLevel.NO_CACHE;

    private int expirationSeconds_;

    private int gcacheExpirationSeconds_;

  CacheOptionBuilder() {}

  /**
   * Parses a whole message from the stream and merges it in. If parsing fails with
   * InvalidProtocolBufferException, the partly read message carried by the exception is still
   * merged by the finally block before the exception propagates. Any other throwable leaves parsed
   * null, so nothing is merged.
   */
  private CacheOptionBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
    Serving.CacheOption parsed = null;
    try {
      parsed = (Serving.CacheOption) Serving.CacheOption.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        // keep whatever was read before the failure
        parsed = (Serving.CacheOption) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      // sneakyThrow never returns normally; writing throw here only marks that this branch ends.
      throw sneakyThrow(e);
    } finally {
      // Runs after success and after failure alike, so fields read before an error are kept.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  static CacheOptionBuilder create() {
    return new CacheOptionBuilder();
  }

  private CacheOptionBuilder copyBuilder() {
    // Snapshots the current values and presence bits through buildPartial and merges them into a
    // new builder, which leaves the two builders independent.
    return new CacheOptionBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
    // The cast throws ClassCastException if other is not a CacheOption.
    return mergeFrom((Serving.CacheOption) other);
  }

  public final CacheOptionBuilder mergeFrom(Serving.CacheOption other) {
    // Identity check: merging the shared default instance does nothing at all.
    if (other != Serving.CacheOption.getDefaultInstance()) {
      // Only fields present in other overwrite this builder; absent ones keep their current value
      // and bit.
      if (other.hasLevel()) {
        Serving.CacheOption.CacheLevel level = other.getLevel();
        if (level == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        level_ = level;
      }
      if (other.hasExpirationSeconds()) {
        bitField0_ |= 0x00000002;
        expirationSeconds_ = other.getExpirationSeconds();
      }
      if (other.hasGcacheExpirationSeconds()) {
        bitField0_ |= 0x00000004;
        gcacheExpirationSeconds_ = other.getGcacheExpirationSeconds();
      }
      // Unknown fields accumulate: other's are appended after the ones this builder already has.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
    }
    return this;
  }

  @Override
  public final com.google.tagmanager.protobuf.b c(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) { return mergeFromStream(codedinputstream, extensionregistrylite); }

  @Override
  public final Object clone() { return copyBuilder(); }

  @Override
  public final MessageLite cs() { return Serving.CacheOption.getDefaultInstance(); }

  /**
   * Builds without checking initialization. All three values are copied whether set or not, and
   * only the presence bits are filtered. For example, bitField0_ 0x5 gives a message with level
   * and gcache expiration marked present, and with expirationSeconds copied but left unmarked.
   */
  public final Serving.CacheOption buildPartial() {
    Serving.CacheOption result = new Serving.CacheOption(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.level_ = level_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.expirationSeconds_ = expirationSeconds_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.gcacheExpirationSeconds_ = gcacheExpirationSeconds_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  @Override
  public final GeneratedMessageLite cv() { return Serving.CacheOption.getDefaultInstance(); }

  @Override
  public final GeneratedMessageLite.Builder cw() { return copyBuilder(); }

  @Override
  public final com.google.tagmanager.protobuf.b cx() { return copyBuilder(); }

  @Override
  public final MessageLite cy() { return buildPartial(); }

  @Override
  public final MessageLite build() {
    Serving.CacheOption result = buildPartial();
    // Throws UninitializedMessageException whenever the built message reports it is not
    // initialized.
    if (!result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) { return mergeFromStream(codedinputstream, extensionregistrylite); }

  /**
   * Always true, because none of this message's fields is required.
   */
  @Override
  public final boolean isInitialized() { return true; }

  /**
   * Rethrows any throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at run time and any throwable, checked or not, escapes
    // without a throws clause on the callers.
    throw (T) thrown;
  }
}
