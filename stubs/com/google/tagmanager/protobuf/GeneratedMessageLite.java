// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: base of the generated messages.
package com.google.tagmanager.protobuf;

public abstract class GeneratedMessageLite implements ah {
}
