// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: base of the message parsers.
package com.google.tagmanager.protobuf;

public abstract class AbstractParser {
  /** Reads one message from the stream. */
  public abstract Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
