// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: abstract builder.
package com.google.tagmanager.protobuf;

public abstract class b implements MessageLite.Builder {
  /** Merges the fields read from the stream. */
  public abstract b c(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

  /** A copy of this builder. */
  public abstract b cx();
}
