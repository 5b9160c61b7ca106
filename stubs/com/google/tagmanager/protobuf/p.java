// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: an extension field's
// descriptor, as v implements it.
package com.google.tagmanager.protobuf;

@SuppressWarnings("rawtypes")
interface p extends Comparable {
  /** Merges a message-typed value into a builder. */
  ai a(ai builder, ah message);
  ak a(ak message);
  WireFormat.FieldType eR();
  WireFormat.JavaType eS();
  boolean eT();
  boolean eU();
  int getNumber();
}
