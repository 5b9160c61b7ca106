/*
 * Describes one extension field for the lite runtime. compareTo sorts descriptors by number, and
 * the type accessors take the Java type from the stored field type. The two merge hooks cast their
 * arguments to the generated builder and mutable message classes, then hand the work to those
 * classes.
 */
package com.google.tagmanager.protobuf;

/**
 * Holds one field's number, two flags, an enum map and a wire type; every accessor reads these
 * fields directly.
 */
final class ExtensionDescriptor
  implements FieldDescriptorLite
{
  int number;
  boolean oR;
  boolean oQ;
  EnumLiteMap enumTypeMap;
  WireFormat.FieldType type;
  
  @Override
  public final MessageLite.Builder internalMergeFrom(MessageLite.Builder paramMessageBuilder, ah paramMessageLite)
  {
    // Throws ClassCastException unless the builder is a GeneratedMessageLite.Builder and the
    // message is a GeneratedMessageLite.
    return (((GeneratedMessageLite.Builder)paramMessageBuilder).mergeFrom((GeneratedMessageLite)paramMessageLite));
  }
  
  @Override
  public final ak a(ak paramMutableMessage)
  {
    return (((GeneratedMutableMessageLite)paramMutableMessage).fa());
  }
  
  @Override
  public final int compareTo(Object paramObject)
  {
    // Orders descriptors by field number alone, so two descriptors with the same number compare as
    // equal.
    return this.number - ((ExtensionDescriptor)paramObject).number;
  }
  
  @Override
  public final WireFormat.FieldType getLiteType()
  {
    return this.type;
  }
  
  @Override
  public final WireFormat.JavaType getLiteJavaType()
  {
    // Computed from type on each call, so it always agrees with the field type.
    return this.type.getJavaType();
  }
  
  @Override
  public final boolean eT()
  {
    return this.oQ;
  }
  
  @Override
  public final boolean eU()
  {
    return this.oR;
  }
  
  @Override
  public final int getNumber()
  {
    return this.number;
  }
}
