/*
 * Single-precision float cells in direct memory. Each cell is a four-byte node that either gets
 * its own block, created lazily, or shares one block with its neighbours at consecutive offsets
 * through allocateArray.
 */
package com.zensatro.myscript.internal.engine;

public final class FloatCell extends MemoryNode {

    @SuppressWarnings("boxing")
    public final void setValue(final float value) {
        // Rejects NaN and both infinities; any finite float is accepted.
        if (value < -Float.MAX_VALUE || value > Float.MAX_VALUE || Float.isNaN(value) || Float.isInfinite(value))
            throw new IllegalArgumentException("invalid value: " + value + " does not lie in the " + -Float.MAX_VALUE + " ... " + Float.MAX_VALUE + " range");
        this.getBuffer().putFloat(this.getOffset(), value);
        return;
    }

    public static final FloatCell[] allocateArray(final int length) {
        if (length <= 0)
            throw new IllegalArgumentException("invalid length: must be > 0");
        final FloatCell[] cells = new FloatCell[length];
        // All cells share one block: a length of 3 gives 12 bytes, with cells at offsets 0, 4 and
        // 8.
        final DirectMemory memory = new DirectMemory(length * (Float.SIZE / Byte.SIZE));
        for (int i = 0, offset = 0; i < length; ++i, offset += Float.SIZE / Byte.SIZE) {
            final FloatCell cell = new FloatCell();
            cell.setOffset(offset);
            cell.setBacking(memory);
            cells[i] = cell;
        }
        return cells;
    }

    public FloatCell() {
        // Selects the four-byte size, so a cell created on its own gets a four-byte block.
        super((byte) 0);
        return;
    }

    @SuppressWarnings("boxing")
    @Override
    public final String toString() {
        return String.valueOf(this.getBuffer().getFloat(this.getOffset()));
    }

}
