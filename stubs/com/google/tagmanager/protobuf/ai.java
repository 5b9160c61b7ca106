// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: a message builder.
package com.google.tagmanager.protobuf;

public interface ai {
  /** The default instance of the built message type. */
  MessageLite cs();

  /** Builds without checking required fields. */
  MessageLite cy();

  /** Builds, throwing UninitializedMessageException when a required field is missing. */
  MessageLite build();

  /** Merges the fields read from the stream. */
  ai mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

  boolean isInitialized();
}
