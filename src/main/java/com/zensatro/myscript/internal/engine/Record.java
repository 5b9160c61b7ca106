/*
 * Records lay out their fields back to back from offset zero. After the fields, writeRelocations
 * fills one pointer-sized slot per field with that field's absolute address, and buffers of
 * referenced nodes are held in a list for each record.
 */
package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents the root class of all records. Records are MyScript Engine data structures.
 */
public abstract class Record extends MemoryNode {

    final void writeRelocations() {
        final Memory memory = this.getBacking();
        final ByteBuffer buffer = memory.getBuffer();
        final long address = memory.getAddress();
        // The slots start right after the field data. A Triple on an eight-byte platform has 24
        // bytes of fields, so its slots sit at 24, 32 and 40 and hold the address plus 0, 8 and
        // 16.
        int offset = this.getSize();
        for (int i = 0; i < this.count; ++i) {
            switch (Library.nativeSize) {
                case Integer.SIZE / Byte.SIZE:
                    buffer.putInt(offset, (int)(address + this.relocationValues[i]));
                    break;
                case Long.SIZE / Byte.SIZE:
                    buffer.putLong(offset, address + this.relocationValues[i]);
                    break;
                default:
                    assert false : "unreachable code";
                    break;
            }
            offset += Library.nativeSize;
        }
        return;
    }

    protected Record() {
        super();
        this.pinnedBuffers = new LinkedList();
        // Both tables hold at most 32 fields; RecordField appends to them at index count.
        this.relocationTypes = new int[32];
        this.relocationValues = new int[32];
        this.count = 0;
        return;
    }

    static final List /* <ByteBuffer> */ getPinnedBuffers(final Record record) {
        return record.pinnedBuffers;
    }

    private final List /* <ByteBuffer> */ pinnedBuffers;

    final int[] relocationTypes;

    final int[] relocationValues;

    int count;

}
