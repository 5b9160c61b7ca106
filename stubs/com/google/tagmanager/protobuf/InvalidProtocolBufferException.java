// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: malformed or truncated input.
package com.google.tagmanager.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
  private MessageLite unfinishedMessage;

  public InvalidProtocolBufferException(String message) {
    super(message);
  }

  /** Attaches the message as read up to the error. */
  public InvalidProtocolBufferException setUnfinishedMessage(MessageLite message) {
    unfinishedMessage = message;
    return this;
  }

  /** The message as read up to the error, or null. */
  public MessageLite getUnfinishedMessage() {
    return unfinishedMessage;
  }
}
