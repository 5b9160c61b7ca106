package com.google.tagmanager.protobuf;

/**
 * Holds one field's number, two flags, an enum map and a wire type; every accessor reads these
 * fields directly.
 */
final class v
  implements p
{
  int number;
  boolean oR;
  boolean oQ;
  EnumLiteMap oO;
  WireFormat.FieldType oP;
  
  @Override
  public final ai a(ai paramMessageBuilder, ah paramMessageLite)
  {
    return (((r)paramMessageBuilder).a((GeneratedMessageLite)paramMessageLite));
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
    v fieldDescriptor = (v)paramObject;
    return this.number - fieldDescriptor.number;
  }
  
  @Override
  public final WireFormat.FieldType eR()
  {
    return this.oP;
  }
  
  @Override
  public final WireFormat.JavaType eS()
  {
    return this.oP.fA();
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
