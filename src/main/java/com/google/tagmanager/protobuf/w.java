package com.google.tagmanager.protobuf;

public final class w
{
  ah oS;
  ExtensionDescriptor oT;
  
  /**
   * Non-enum values are returned unchanged; an enum value that does not implement EnumLite fails the
   * cast.
   */
  final Object z(Object paramObject)
  {
    // enum values are replaced by their number
    if (this.oT.type.getJavaType() == WireFormat.JavaType.ENUM) {
      paramObject = Integer.valueOf(((EnumLite)paramObject).getNumber());
    }
    return paramObject;
  }
}
