/*
 * Holds an extension's descriptor and converts single values according to its field type,
 * replacing enum constants with their Integer numbers.
 */
package com.google.tagmanager.protobuf;

public final class GeneratedExtension
{
  ah oS;
  /**
   * Must be set before singularToFieldSetType is called, since that method reads it.
   */
  ExtensionDescriptor descriptor;
  
  /**
   * Non-enum values are returned unchanged; an enum value that does not implement EnumLite fails the
   * cast.
   */
  final Object singularToFieldSetType(Object paramObject)
  {
    // enum values are replaced by their number
    if (this.descriptor.type.getJavaType() == WireFormat.JavaType.ENUM) {
      paramObject = Integer.valueOf(((EnumLite)paramObject).getNumber());
    }
    return paramObject;
  }
}
