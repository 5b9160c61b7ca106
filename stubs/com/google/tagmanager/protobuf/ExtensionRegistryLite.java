// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: the extension registry. No
// extension is registered anywhere, so the only registry is the empty one.
package com.google.tagmanager.protobuf;

public final class ExtensionRegistryLite {
  private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

  private ExtensionRegistryLite() {}

  public static ExtensionRegistryLite getEmptyRegistry() {
    return EMPTY;
  }
}
