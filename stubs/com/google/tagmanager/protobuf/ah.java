// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: a message as an extension
// descriptor sees it.
package com.google.tagmanager.protobuf;

public interface ah extends MessageLite {
}
