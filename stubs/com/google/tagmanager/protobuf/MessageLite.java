// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: a parsed message.
package com.google.tagmanager.protobuf;

public interface MessageLite {
  /** True when every required field is present. */
  boolean isInitialized();
}
