/*
 * Each call decodes a new Serving.Resource by passing the coded stream and extension registry to
 * its constructor, and returns it as a plain Object for the generic parser base.
 */
package com.google.analytics.containertag.proto;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;

/**
 * Parses {@link Serving.Resource} messages from a coded input stream.
 */
final class ResourceParser extends AbstractParser {

  @Override
  public final Object parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
    return new Serving.Resource(codedinputstream, extensionregistrylite);
  }
}
