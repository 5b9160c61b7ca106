/*
 * Collects an integer key and an integer value, plus unknown fields, and turns them into a
 * Serving.Property. Input comes either from another message through mergeFrom, which copies only
 * the fields marked present, or from a stream, whose parsed message is merged the same way.
 * bitField0_ tracks presence and is shared by every path. build succeeds only if the result
 * reports itself initialized, while this builder's isInitialized needs both bits set; buildPartial
 * skips that check.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite;
import com.google.tagmanager.protobuf.InvalidProtocolBufferException;
import com.google.tagmanager.protobuf.MessageLite;
import com.google.tagmanager.protobuf.UninitializedMessageException;

/**
 * Builder for {@link Serving.Property} messages; both key and value are required.
 */
public final class PropertyBuilder extends GeneratedMessageLite.Builder implements PropertyOrBuilder {
   /**
    * Presence mask with 0x1 for key and 0x2 for value.
    */
   private int bitField0_;

    private int key_;

    private int value_;

  PropertyBuilder() {}

  /**
   * Copies by snapshotting through buildPartial and merging into a fresh builder, so the copy
   * carries the same values and presence bits.
   */
  private PropertyBuilder copyBuilder() {
    return new PropertyBuilder().mergeFrom(buildPartial());
  }

  /**
   * Copies key_ and value_ unconditionally and filters only the presence bits. For example,
   * bitField0_ 0x1 yields a Property whose key is marked present and whose value is copied but
   * unmarked.
   */
  private Serving.Property buildPartial() {
    Serving.Property result = new Serving.Property(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.key_ = key_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.value_ = value_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  static PropertyBuilder create() {
    return new PropertyBuilder();
  }

  /**
   * Merges a message parsed from the stream. On InvalidProtocolBufferException, the partial
   * message held by the exception is merged in the finally block before the exception is rethrown,
   * while any other throwable merges nothing.
   */
  private PropertyBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
    Serving.Property parsed = null;
    try {
      parsed = (Serving.Property) Serving.Property.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        // keep whatever was read before the failure
        parsed = (Serving.Property) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      throw sneakyThrow(e);
    } finally {
      // Runs on both success and failure, so fields decoded before an error survive.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;

  }

  @Override
  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
    // The cast throws ClassCastException if other is not a Property.
    return mergeFrom((Serving.Property) other);
  }

  public final PropertyBuilder mergeFrom(Serving.Property other) {
    // Merging the shared default instance is skipped by identity.
    if (other != Serving.Property.getDefaultInstance()) {
      // A field absent in other leaves this builder's value and bit unchanged.
      if (other.hasKey()) {
        bitField0_ |= 0x00000001;
        key_ = other.getKey();
      }
      if (other.hasValue()) {
        bitField0_ |= 0x00000002;
        value_ = other.getValue();
      }
      // Appends other's unknown fields after those already held.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
    }
    return this;
  }

  @Override
  public final com.google.tagmanager.protobuf.b c(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) { return mergeFromStream(codedinputstream, extensionregistrylite); }

  @Override
  public final Object clone() { return copyBuilder(); }

  @Override
  public final MessageLite cs() { return Serving.Property.getDefaultInstance(); }

  @Override
  public final GeneratedMessageLite cv() { return Serving.Property.getDefaultInstance(); }

  @Override
  public final GeneratedMessageLite.Builder cw() { return copyBuilder(); }

  @Override
  public final com.google.tagmanager.protobuf.b cx() { return copyBuilder(); }

  @Override
  public final MessageLite cy() { return buildPartial(); }

  @Override
  public final MessageLite build() {
    Serving.Property result = buildPartial();
    // Throws UninitializedMessageException whenever the built message reports it is not
    // initialized.
    if (!result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return result;
  }

  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) { return mergeFromStream(codedinputstream, extensionregistrylite); }

  @Override
  public final boolean isInitialized() {
    // Key must be set: for example, a builder with bitField0_ 0x2 (value only) fails here.
    if (!((bitField0_ & 0x00000001) == 0x00000001)) {
      return false;
    }
    // Value must be set as well, so only a mask with both bits, 0x3, passes.
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      return false;
    }
    return true;
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to erased T performs no check, letting any throwable escape undeclared.
    throw (T) thrown;
  }
}
