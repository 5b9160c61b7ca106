// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: base of mutable messages
// (none are generated here).
package com.google.tagmanager.protobuf;

public abstract class GeneratedMutableMessageLite implements ak {
  public abstract ak fa();
}
