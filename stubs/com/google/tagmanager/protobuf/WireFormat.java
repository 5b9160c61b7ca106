// Stand-in for the tag-manager SDK's bundled protobuf-lite runtime: the declared types of
// extension fields and the Java kind of their values.
package com.google.tagmanager.protobuf;

public final class WireFormat {
  private WireFormat() {}

  public enum JavaType { INT, ENUM }

  /**
   * Only two of the library's eighteen field types.
   */
  public enum FieldType {
    INT32(JavaType.INT),
    ENUM(JavaType.ENUM);

    private final JavaType javaType;

    FieldType(JavaType javaType) {
      this.javaType = javaType;
    }

    /** The Java kind of this type's values. */
    public JavaType getJavaType() {
      return javaType;
    }
  }
}
