/*
 * Four-byte record field with relocation type 6 that stores the raw int bits.
 */
package com.zensatro.myscript.internal.engine;

public final class UnsignedIntField extends RecordField {

    public final void set(final int value) {
        this.owner.getBuffer().putInt(this.offset, value);
        return;
    }

    @SuppressWarnings("boxing")
    @Override
    public final String toString() {
        // Masking to long shows the stored bits as unsigned, so -1 prints as 4294967295.
        return String.valueOf(this.owner.getBuffer().getInt(this.offset) & 0xffffffffL);
    }

    public UnsignedIntField(final Record owner) {
        super(owner, Integer.SIZE / Byte.SIZE, 6);
        this.owner = owner;
        return;
    }

    /** The owner. */
    private final Record owner;

}
