/*
 * Checks the container messages against hand-encoded protobuf bytes, covering parsers, builders,
 * required-field checks, truncated input and the cache-level lookup. Each test feeds bytes through
 * CodedInputStream. They go either into a message PARSER via parsePartialFrom or into a builder
 * via mergeFrom, and the test then inspects the getters and unknownFields. Unknown fields are
 * compared as raw bytes, so the tests pin both which fields are kept and the order in which they
 * are written back out.
 */
package com.google.analytics.containertag.proto;

import static com.google.analytics.containertag.proto.Serving.CacheOption.CacheLevel.NO_CACHE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.tagmanager.protobuf.AbstractParser;
import com.google.tagmanager.protobuf.CodedInputStream;
import com.google.tagmanager.protobuf.ExtensionRegistryLite;
import com.google.tagmanager.protobuf.InvalidProtocolBufferException;
import com.google.tagmanager.protobuf.UninitializedMessageException;
import org.junit.Test;

/** Container messages read from hand-encoded bytes: each tag is field number << 3 | wire type. */
public class ContainerProtoTest {

  /**
   * Narrows each int to a byte, so a value above 0x7f such as 0x96 becomes a negative byte with
   * the same bit pattern.
   */
  private static byte[] bytes(int... values) {
    byte[] result = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      result[i] = (byte) values[i];
    }
    return result;
  }

  private static CodedInputStream in(int... values) {
    return CodedInputStream.newInstance(bytes(values));
  }

  /**
   * parsePartialFrom skips the required-field check, so a message missing key or value still comes
   * back; the empty registry recognises no extensions.
   */
  private static Object parse(AbstractParser parser, int... values) throws Exception {
    return parser.parsePartialFrom(in(values), ExtensionRegistryLite.getEmptyRegistry());
  }

  @Test
  public void parsersReadKnownFieldsAndKeepUnknownOnes() throws Exception {
    // level NO_CACHE, expirationSeconds 44, gcacheExpirationSeconds 150, unknown field 9 = 7
    Serving.CacheOption option = (Serving.CacheOption) parse(Serving.CacheOption.PARSER,
        0x08, 0x01, 0x10, 0x2c, 0x18, 0x96, 0x01, 0x48, 0x07);
    assertTrue(option.hasLevel());
    assertSame(NO_CACHE, option.getLevel());
    // 44 is the single varint byte 0x2c.
    assertEquals(44, option.getExpirationSeconds());
    // 150 arrives as the two-byte varint 0x96 0x01: 0x16 is 22, plus 1 × 128, giving 150.
    assertEquals(150, option.getGcacheExpirationSeconds());
    // 0x48 is 9 << 3 | 0, field 9 as a varint, which CacheOption does not define, so its tag and
    // value are kept byte for byte.
    assertArrayEquals(bytes(0x48, 0x07), option.unknownFields.toByteArray());

    // key 5, unknown field 3 = "hi", value 300
    Serving.Property property = (Serving.Property) parse(Serving.Property.PARSER,
        0x08, 0x05, 0x1a, 0x02, 'h', 'i', 0x10, 0xac, 0x02);
    assertEquals(5, property.getKey());
    // 0xac 0x02 decodes to 0x2c + 2 × 128 = 300; the unknown field read between key and value
    // disturbs neither.
    assertEquals(300, property.getValue());
    assertTrue(property.isInitialized());
    // 0x1a is 3 << 3 | 2, a length-delimited field 3, followed by its length 2 and the two
    // characters.
    assertArrayEquals(bytes(0x1a, 0x02, 'h', 'i'), property.unknownFields.toByteArray());

    // Resource and FunctionCall keep every field as read: a fixed64, a group holding a varint, a fixed32
    int[] resource = {0x09, 1, 2, 3, 4, 5, 6, 7, 8, 0x13, 0x08, 0x01, 0x14};
    // 0x09 is field 1 as fixed64 with its eight bytes, and 0x13 and 0x14 open and close group 2
    // around field 1 = 1; none is known to Resource, so the whole input must come back unchanged.
    assertArrayEquals(bytes(resource),
        ((Serving.Resource) parse(Serving.Resource.PARSER, resource)).unknownFields.toByteArray());
    // 0x25 is 4 << 3 | 5, a fixed32 field 4 with four bytes, then field 1 = 127.
    int[] call = {0x25, 1, 2, 3, 4, 0x08, 0x7f};
    assertArrayEquals(bytes(call),
        ((Serving.FunctionCall) parse(Serving.FunctionCall.PARSER, call)).unknownFields.toByteArray());
  }

  @Test
  public void builderMergesPresentFieldsAndJoinsUnknownFields() throws Exception {
    CacheOptionBuilder builder = CacheOptionBuilder.create();
    // level NO_CACHE, expirationSeconds 5, unknown field 9 = 7
    builder.mergeFrom(in(0x08, 0x01, 0x10, 0x05, 0x48, 0x07), ExtensionRegistryLite.getEmptyRegistry());
    // expirationSeconds 9, gcacheExpirationSeconds 3, unknown field 10 = 1
    builder.mergeFrom((Serving.CacheOption) parse(Serving.CacheOption.PARSER, 0x10, 0x09, 0x18, 0x03, 0x50, 0x01));

    // buildPartial skips the required check; the second merge overwrote expirationSeconds 5 with 9
    // and added gcacheExpirationSeconds, while the level from the first merge stays.
    Serving.CacheOption built = builder.buildPartial();
    assertTrue(built.hasLevel());
    assertEquals(9, built.getExpirationSeconds());
    assertTrue(built.hasGcacheExpirationSeconds());
    assertEquals(3, built.getGcacheExpirationSeconds());
    // Unknown fields from both merges are joined in merge order: the stream's field 9 first, then
    // the message's field 10.
    assertArrayEquals(bytes(0x48, 0x07, 0x50, 0x01), built.unknownFields.toByteArray());
  }

  @Test
  public void propertyBuildRequiresKeyAndValue() throws Exception {
    PropertyBuilder builder = PropertyBuilder.create();
    builder.mergeFrom((Serving.Property) parse(Serving.Property.PARSER, 0x10, 0x02)); // value 2 only
    // key is required, so with only value set the builder is not initialized and build throws
    // instead of returning.
    assertFalse(builder.isInitialized());
    assertThrows(UninitializedMessageException.class, builder::build);

    // Merging a message that has only key fills the gap, and the value 2 from the first merge
    // survives because this message lacks a value.
    builder.mergeFrom((Serving.Property) parse(Serving.Property.PARSER, 0x08, 0x01)); // key 1 only
    Serving.Property built = (Serving.Property) builder.build();
    assertEquals(1, built.getKey());
    assertEquals(2, built.getValue());
  }

  @Test
  public void truncatedStreamKeepsWhatWasReadAndRethrows() {
    PropertyBuilder builder = PropertyBuilder.create();
    // unknown field 9 = 7, key 5, then the value's tag with its varint cut off
    assertThrows(InvalidProtocolBufferException.class,
        () -> builder.mergeFrom(in(0x48, 0x07, 0x08, 0x05, 0x10), ExtensionRegistryLite.getEmptyRegistry()));

    Serving.Property partial = (Serving.Property) builder.cy();
    // Everything read before the failure stays in the builder: key 5 and the unknown field, but no
    // value.
    assertEquals(5, partial.getKey());
    assertFalse(partial.hasValue());
    assertArrayEquals(bytes(0x48, 0x07), partial.unknownFields.toByteArray());
    // build still refuses, because value never arrived.
    assertThrows(UninitializedMessageException.class, builder::build);
  }

  @Test
  public void cacheLevelMapLooksLevelsUpByNumber() {
    CacheLevelMap map = new CacheLevelMap();
    // findValueByNumber maps the wire number back to the same enum constant, and it returns null
    // for a number with no constant, such as 99.
    assertSame(NO_CACHE, map.findValueByNumber(NO_CACHE.getNumber()));
    assertNull(map.findValueByNumber(99));
  }
}
