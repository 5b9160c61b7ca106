// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: an extension field's
// descriptor, as ExtensionDescriptor implements it.
package com.google.tagmanager.protobuf;

@SuppressWarnings("rawtypes")
interface FieldDescriptorLite extends Comparable {
  /** Merges a message-typed value into a builder. */
  MessageLite.Builder internalMergeFrom(MessageLite.Builder builder, ah message);
  ak a(ak message);
  WireFormat.FieldType getLiteType();
  WireFormat.JavaType getLiteJavaType();
  boolean eT();
  boolean eU();
  int getNumber();
}
