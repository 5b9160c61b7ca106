// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: a build with required fields
// missing.
package com.google.tagmanager.protobuf;

public class UninitializedMessageException extends RuntimeException {
  /**
   * Takes no argument, unlike the library's constructors, which take the message or the list of
   * missing fields.
   */
  public UninitializedMessageException() {
    super("Message is missing required fields");
  }
}
