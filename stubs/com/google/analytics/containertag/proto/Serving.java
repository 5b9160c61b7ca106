// Stand-in for the tag-manager SDK's generated container messages. CacheOption and Property read
// their fields; Resource and FunctionCall, whose fields the code never reads, keep every field as
// unknown bytes.
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.ByteString;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.GeneratedMessageLite;
import com.google.tagmanager.protobuf.InvalidProtocolBufferException;
import com.google.tagmanager.protobuf.EnumLite;

public final class Serving {
  private Serving() {}

  /** Parse loop shared by the messages: a field that field() does not store is kept as read. */
  abstract static class Message extends GeneratedMessageLite {
    int bitField0_;
    ByteString unknownFields = ByteString.EMPTY;

    /** Reads the value of the field with this tag; false when the field is unknown. */
    boolean field(int tag, CodedInputStream input) throws InvalidProtocolBufferException {
      input.skipField(tag);
      return false;
    }

    /** Reads to the end of input. A parse error carries this message as read so far. */
    final void parse(CodedInputStream input) {
      try {
        while (true) {
          int start = input.getPosition();
          int tag = input.readTag();
          if (tag == 0) {
            return;
          }
          if (!field(tag, input)) {
            unknownFields = unknownFields.concat(input.bytesSince(start));
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw sneakyThrow(e.setUnfinishedMessage(this));
      }
    }

    @Override
    public boolean isInitialized() { return true; }
  }

  public static final class CacheOption extends Message implements CacheOptionOrBuilder {
    // Field and enum numbers are this replacement's own; the SDK's schema is not in the code.
    static final int LEVEL = 1;
    static final int EXPIRATION_SECONDS = 2;
    static final int GCACHE_EXPIRATION_SECONDS = 3;
    static final int NO_CACHE_NUMBER = 1;

    public static final AbstractParser PARSER = new CacheOptionParser();
    private static final CacheOption DEFAULT_INSTANCE = new CacheOption(CacheOptionBuilder.create());

    CacheLevel level_ = CacheLevel.NO_CACHE;
    int expirationSeconds_;
    int gcacheExpirationSeconds_;

    CacheOption(CacheOptionBuilder builder) { unknownFields = builder.getUnknownFields(); }

    /**
     * Declares no checked exception, unlike generated parsing constructors, which declare
     * InvalidProtocolBufferException; a parse error still escapes unchecked through sneakyThrow in
     * parse.
     */
    CacheOption(CodedInputStream input, ExtensionRegistryLite registry) { parse(input); }

    public static CacheOption getDefaultInstance() { return DEFAULT_INSTANCE; }

    @Override
    boolean field(int tag, CodedInputStream input) throws InvalidProtocolBufferException {
      // A has-bit is set only once its value is read, so a truncated field stays absent.
      switch (tag) {
        case LEVEL << 3:
          CacheLevel level = CacheLevel.forNumber(input.readEnum());
          if (level == null) {
            return false;
          }
          level_ = level;
          bitField0_ |= 0x00000001;
          return true;
        case EXPIRATION_SECONDS << 3:
          expirationSeconds_ = input.readInt32();
          bitField0_ |= 0x00000002;
          return true;
        case GCACHE_EXPIRATION_SECONDS << 3:
          gcacheExpirationSeconds_ = input.readInt32();
          bitField0_ |= 0x00000004;
          return true;
        default:
          return super.field(tag, input);
      }
    }

    public boolean hasLevel() { return (bitField0_ & 0x00000001) != 0; }
    public CacheLevel getLevel() { return level_; }
    public boolean hasExpirationSeconds() { return (bitField0_ & 0x00000002) != 0; }
    public int getExpirationSeconds() { return expirationSeconds_; }
    public boolean hasGcacheExpirationSeconds() { return (bitField0_ & 0x00000004) != 0; }
    public int getGcacheExpirationSeconds() { return gcacheExpirationSeconds_; }

    public enum CacheLevel implements EnumLite {
      NO_CACHE(NO_CACHE_NUMBER);

      private final int number;

      CacheLevel(int number) { this.number = number; }

      @Override
      public int getNumber() { return number; }

      /** The level with this wire number, or null. */
      public static CacheLevel forNumber(int number) {
        for (CacheLevel level : values()) {
          if (level.number == number) {
            return level;
          }
        }
        return null;
      }
    }
  }

  public static final class Property extends Message implements PropertyOrBuilder {
    // Field numbers are this replacement's own; the SDK's schema is not in the code.
    static final int KEY = 1;
    static final int VALUE = 2;

    public static final AbstractParser PARSER = new PropertyParser();
    private static final Property DEFAULT_INSTANCE = new Property(PropertyBuilder.create());

    int key_;
    int value_;

    Property(PropertyBuilder builder) { unknownFields = builder.getUnknownFields(); }

    /**
     * As with CacheOption, a parse error leaves this constructor undeclared, through sneakyThrow,
     * rather than as a declared InvalidProtocolBufferException.
     */
    Property(CodedInputStream input, ExtensionRegistryLite registry) { parse(input); }

    public static Property getDefaultInstance() { return DEFAULT_INSTANCE; }

    @Override
    boolean field(int tag, CodedInputStream input) throws InvalidProtocolBufferException {
      switch (tag) {
        case KEY << 3:
          key_ = input.readInt32();
          bitField0_ |= 0x00000001;
          return true;
        case VALUE << 3:
          value_ = input.readInt32();
          bitField0_ |= 0x00000002;
          return true;
        default:
          return super.field(tag, input);
      }
    }

    public boolean hasKey() { return (bitField0_ & 0x00000001) != 0; }
    public int getKey() { return key_; }
    public boolean hasValue() { return (bitField0_ & 0x00000002) != 0; }
    public int getValue() { return value_; }

    /** Key and value are both required. */
    @Override
    public boolean isInitialized() { return hasKey() && hasValue(); }
  }

  public static final class Resource extends Message {
    public static final AbstractParser PARSER = new ResourceParser();

    Resource(CodedInputStream input, ExtensionRegistryLite registry) { parse(input); }
  }

  public static final class FunctionCall extends Message {
    public static final AbstractParser PARSER = new FunctionCallParser();

    FunctionCall(CodedInputStream input, ExtensionRegistryLite registry) { parse(input); }
  }

  /** Rethrows a checked exception undeclared, as the parsers declare none. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
