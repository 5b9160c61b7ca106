/*
 * A four-byte signed int field within a Record: set writes and toString reads the int at this
 * field's offset. Each call fetches the owner's buffer through getBuffer, so it works on whichever
 * buffer the owner returns at that moment.
 */
package com.zensatro.myscript.internal.engine;

public final class SignedIntField extends RecordField {

    public final void set(final int value) {
        this.owner.getBuffer().putInt(this.offset, value);
        return;
    }

    @SuppressWarnings("boxing")
    @Override
    public final String toString() {
        return String.valueOf(this.owner.getBuffer().getInt(this.offset));
    }

    public SignedIntField(final Record owner) {
        // Four bytes wide; the 2 is stored as this field's relocation type.
        super(owner, Integer.SIZE / Byte.SIZE, 2);
        this.owner = owner;
        return;
    }

    private final Record owner;

}
