// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: a mutable message as an
// extension descriptor sees it.
package com.google.tagmanager.protobuf;

public interface ak {
}
