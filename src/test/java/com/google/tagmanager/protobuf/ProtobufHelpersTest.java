/*
 * Pins the arithmetic of the protobuf Internal hash and UTF-8 helpers, and how extension
 * descriptors convert and order values. The hash results equal those of the JDK's Boolean, List
 * and Long hashCode rules for the same inputs.
 */
package com.google.tagmanager.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ProtobufHelpersTest {

  @Test
  public void hashesFoldEnumNumbersBooleansAndLongs() {
    EnumLite two = () -> 2;
    EnumLite three = () -> 3;
    assertEquals(3, Internal.hashEnum(three));
    // Folded as List.hashCode does: 31 × (31 × 1 + 2) + 3 = 1026, and an empty list keeps the seed
    // 1.
    assertEquals(1026, Internal.hashEnumList(Arrays.asList(two, three)));
    assertEquals(1, Internal.hashEnumList(Collections.<EnumLite>emptyList()));
    assertEquals(1231, Internal.hashBoolean(true));
    assertEquals(1237, Internal.hashBoolean(false));
    // The low word is XORed with the high word, so 2 ^ 1 = 3.
    assertEquals(3, Internal.hashLong(0x1_0000_0002L)); // high word 1 folded into low word 2
  }

  @Test
  public void utf8IsCheckedAndDecoded() {
    byte[] cafe = {'c', 'a', 'f', (byte) 0xc3, (byte) 0xa9};
    assertTrue(Internal.isValidUtf8(cafe));
    assertEquals("caf\u00e9", Internal.toStringUtf8(cafe));
    assertFalse(Internal.isValidUtf8(new byte[] {'c', (byte) 0xc3})); // sequence cut off
    // C0 80 would encode U+0000 in two bytes, which UTF-8 forbids; ED A0 80 would encode U+D800, a
    // surrogate.
    assertFalse(Internal.isValidUtf8(new byte[] {(byte) 0xc0, (byte) 0x80})); // overlong NUL
    assertFalse(Internal.isValidUtf8(new byte[] {(byte) 0xed, (byte) 0xa0, (byte) 0x80})); // surrogate
  }

  @Test
  public void extensionReplacesEnumValuesByTheirNumber() {
    GeneratedExtension extension = new GeneratedExtension();
    extension.descriptor = new ExtensionDescriptor();
    extension.descriptor.type = WireFormat.FieldType.ENUM;
    // For ENUM the extension stores the value's number, boxed; for any other type the value itself
    // is returned, hence assertSame.
    assertEquals(Integer.valueOf(7), extension.singularToFieldSetType((EnumLite) () -> 7));

    extension.descriptor.type = WireFormat.FieldType.INT32;
    Object value = Integer.valueOf(300);
    assertSame(value, extension.singularToFieldSetType(value));
  }

  @Test
  public void descriptorsOrderByFieldNumber() {
    ExtensionDescriptor three = new ExtensionDescriptor();
    three.number = 3;
    ExtensionDescriptor five = new ExtensionDescriptor();
    five.number = 5;
    ExtensionDescriptor otherFive = new ExtensionDescriptor();
    otherFive.number = 5;
    // Ordering here depends on number alone, so two descriptors with number 5 compare as 0.
    assertTrue(three.compareTo(five) < 0);
    assertTrue(five.compareTo(three) > 0);
    assertEquals(0, five.compareTo(otherFive));
  }
}
