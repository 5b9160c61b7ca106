package com.zensatro.myscript.internal.engine;

/**
 * Engine error codes.
 * 
 */
public final class VO_ENGINE_ERR extends TypeSafeEnum {
  /**
   * No error.
   */
  public static final VO_ENGINE_ERR NONE = new VO_ENGINE_ERR(0);

  /**
   * Engine base.
   */
  public static final VO_ENGINE_ERR BASE = new VO_ENGINE_ERR(0x01000000);

  /**
   * Engine category 2 base.
   */
  public static final VO_ENGINE_ERR CATEGORY_2 = new VO_ENGINE_ERR(0x02000000);

  /**
   * Engine category 3 base.
   */
  public static final VO_ENGINE_ERR CATEGORY_3 = new VO_ENGINE_ERR(0x03000000);

  /**
   * Engine category 4 base.
   */
  public static final VO_ENGINE_ERR CATEGORY_4 = new VO_ENGINE_ERR(0x04000000);

  /**
   * Engine base + 0x10000.
   */
  public static final VO_ENGINE_ERR BASE_PLUS_10000 = new VO_ENGINE_ERR(BASE.getValue() | 0x00010000);

  /**
   * Engine unspecified 1st.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_1 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 2nd.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_2 = new VO_ENGINE_ERR();

  /**
   * Engine base + 0x20000.
   */
  public static final VO_ENGINE_ERR BASE_PLUS_20000 = new VO_ENGINE_ERR(BASE.getValue() | 0x00020000);

  /**
   * Engine unspecified 3rd.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_3 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 4th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_4 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 5th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_5 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 6th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_6 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 7th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_7 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 8th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_8 = new VO_ENGINE_ERR();

  /**
   * Engine base + 0x30000.
   */
  public static final VO_ENGINE_ERR BASE_PLUS_30000 = new VO_ENGINE_ERR(BASE.getValue() | 0x00030000);

  /**
   * Engine unspecified 9th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_9 = new VO_ENGINE_ERR();

  /**
   * Engine base + 0x40000.
   */
  public static final VO_ENGINE_ERR BASE_PLUS_40000 = new VO_ENGINE_ERR(BASE.getValue() | 0x00040000);

  /**
   * Engine unspecified 10th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_10 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 11th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_11 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 12th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_12 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 13th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_13 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 14th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_14 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 15th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_15 = new VO_ENGINE_ERR();

  /**
   * Engine category 3 base + 0x10000.
   */
  public static final VO_ENGINE_ERR CATEGORY_3_PLUS_10000 = new VO_ENGINE_ERR(CATEGORY_3.getValue() | 0x00010000);

  /**
   * Engine unspecified 16th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_16 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 17th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_17 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 18th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_18 = new VO_ENGINE_ERR();

  /**
   * Engine category 4 base + 1.
   */
  public static final VO_ENGINE_ERR CATEGORY_4_PLUS_1 = new VO_ENGINE_ERR(CATEGORY_4.getValue() | 0x00000001);

  /**
   * Engine unspecified 19th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_19 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 20th.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_20 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 21st.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_21 = new VO_ENGINE_ERR();

  /**
   * Engine unspecified 22nd.
   */
  public static final VO_ENGINE_ERR UNSPECIFIED_22 = new VO_ENGINE_ERR();

  /*
   * The names EngineTypeRegistry reads, in field order; aliases only, so no value above moves.
   */
  public static final VO_ENGINE_ERR ILLEGAL_ARGUMENT = BASE;
  public static final VO_ENGINE_ERR INVALID_OPERATION = CATEGORY_2;
  public static final VO_ENGINE_ERR ILLEGAL_STATE = CATEGORY_3;
  public static final VO_ENGINE_ERR RUNTIME_ERROR = CATEGORY_4;
  public static final VO_ENGINE_ERR NO_SUCH_REFERENCE = BASE_PLUS_10000;
  public static final VO_ENGINE_ERR NO_SUCH_ENGINE = UNSPECIFIED_1;
  public static final VO_ENGINE_ERR NO_SUCH_OBJECT = UNSPECIFIED_2;
  public static final VO_ENGINE_ERR INVALID_VERSION = BASE_PLUS_20000;
  public static final VO_ENGINE_ERR INVALID_CERTIFICATE = UNSPECIFIED_3;
  public static final VO_ENGINE_ERR INDEX_OUT_OF_BOUNDS = UNSPECIFIED_4;
  public static final VO_ENGINE_ERR INVALID_OBJECT = UNSPECIFIED_5;
  public static final VO_ENGINE_ERR INVALID_OPTION = UNSPECIFIED_6;
  public static final VO_ENGINE_ERR INVALID_SIZE = UNSPECIFIED_7;
  public static final VO_ENGINE_ERR NO_SUCH_ELEMENT = UNSPECIFIED_8;
  public static final VO_ENGINE_ERR INVALID_USER_BUFFER = BASE_PLUS_30000;
  public static final VO_ENGINE_ERR INVALID_CALLBACK = UNSPECIFIED_9;
  public static final VO_ENGINE_ERR NO_SUCH_TYPE = BASE_PLUS_40000;
  public static final VO_ENGINE_ERR TYPE_NOT_CONCRETE = UNSPECIFIED_10;
  public static final VO_ENGINE_ERR NO_SUCH_CONSTRUCTOR = UNSPECIFIED_11;
  public static final VO_ENGINE_ERR NO_SUCH_INTERFACE = UNSPECIFIED_12;
  public static final VO_ENGINE_ERR NO_SUCH_PROPERTY = UNSPECIFIED_13;
  public static final VO_ENGINE_ERR READ_ONLY_PROPERTY = UNSPECIFIED_14;
  public static final VO_ENGINE_ERR UNSUPPORTED_SERIALIZATION = UNSPECIFIED_15;
  public static final VO_ENGINE_ERR LIMIT_EXCEEDED = CATEGORY_3_PLUS_10000;
  public static final VO_ENGINE_ERR NOT_COMPILED = UNSPECIFIED_16;
  public static final VO_ENGINE_ERR MODIFICATION_ACCESS_DENIED = UNSPECIFIED_17;
  public static final VO_ENGINE_ERR UNMATCHED_INPUT_UNIT = UNSPECIFIED_18;
  public static final VO_ENGINE_ERR OUT_OF_MEMORY = CATEGORY_4_PLUS_1;
  public static final VO_ENGINE_ERR IO_FAILURE = UNSPECIFIED_19;
  public static final VO_ENGINE_ERR PREMATURE_END_OF_DATA = UNSPECIFIED_20;
  public static final VO_ENGINE_ERR INTERNAL_ERROR = UNSPECIFIED_21;
  public static final VO_ENGINE_ERR CANCELED = UNSPECIFIED_22;

  /*
   * Private constructors for creating enumerations.
   */

  private VO_ENGINE_ERR() {
    // The UNSPECIFIED constants use this form, so their values come from the class table in field
    // declaration order. Inserting or reordering fields can change them. Serialized instances are
    // matched by name, so those still resolve.
    super();
  }

  /**
   * Derived constants read BASE, CATEGORY_3 or CATEGORY_4, so those must be declared earlier in
   * the class. The compiler rejects a forward reference in a static initializer.
   */
  private VO_ENGINE_ERR(int value) {
    // For example, BASE_PLUS_10000 is 0x01000000 | 0x00010000 = 0x01010000, and CATEGORY_4_PLUS_1
    // is 0x04000001. The base values have those bits clear, so OR gives the same result as
    // addition.
    super(value);
  }
  
  /*
   * Serial version UID.
   */
  private static final long serialVersionUID = 1L;
}
