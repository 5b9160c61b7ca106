// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: a parsed message and its
// builder.
package com.google.tagmanager.protobuf;

public interface MessageLite {
  /** True when every required field is present. */
  boolean isInitialized();

  interface Builder {
    /** The default instance of the built message type. */
    MessageLite cs();

    /** Builds without checking required fields. */
    MessageLite cy();

    /** Builds, throwing UninitializedMessageException when a required field is missing. */
    MessageLite build();

    /** Merges the fields read from the stream. */
    Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    boolean isInitialized();
  }
}
