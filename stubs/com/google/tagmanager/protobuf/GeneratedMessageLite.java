// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: base of the generated messages
// and of their builders.
package com.google.tagmanager.protobuf;

public abstract class GeneratedMessageLite implements ah {

  /** Base of the generated builders; it holds the unknown fields merged so far. */
  public abstract static class Builder extends b {
    private ByteString unknownFields = ByteString.EMPTY;

    /** Merges the present fields of a message of the built type. */
    public abstract Builder mergeFrom(GeneratedMessageLite message);

    /** The default instance of the built message type. */
    public abstract GeneratedMessageLite cv();

    /** A copy of this builder. */
    public abstract Builder cw();

    /** The unknown fields merged so far, in the order they were read. */
    public final ByteString getUnknownFields() {
      return unknownFields;
    }

    protected final Builder setUnknownFields(ByteString unknownFields) {
      this.unknownFields = unknownFields;
      return this;
    }
  }
}
