/*
 * Pointer-sized integer field of a record, written in the width given by Library.nativeSize.
 */
package com.zensatro.myscript.internal.engine;

public final class LongField extends RecordField {

    @SuppressWarnings("boxing")
    public final void set(final long value) {
        switch (Library.nativeSize) {
            case Integer.SIZE / Byte.SIZE:
            	// With a four-byte native size only the low 32 bits are stored, so 0x100000001
            	// writes 1.
            	this.owner.getBuffer().putInt(this.offset, (int)value);
                break;
            case Long.SIZE / Byte.SIZE:
            	this.owner.getBuffer().putLong(this.offset, value);
                break;
            default:
                assert false : "unreachable code";
                break;
        }
        return;
    }

    public LongField(final Record owner) {
        // Reserves nativeSize bytes and records relocation type 9.
        super(owner, Library.nativeSize, 9);
        this.owner = owner;
        return;
    }

    /** The owner. */
    private final Record owner;

}
