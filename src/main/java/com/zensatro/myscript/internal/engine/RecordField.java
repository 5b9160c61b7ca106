/*
 * Base for record fields; each constructor appends one field to its owner record.
 */
package com.zensatro.myscript.internal.engine;

class RecordField {

    RecordField(final Record owner, final int size, final int type) {
        super();
        this.owner = owner;
        final int offset = owner.getSize();
        owner.setSize(offset + size);
        owner.relocationTypes[owner.count] = type;
        owner.relocationValues[owner.count] = offset;
        ++owner.count;
        // Grows the backing block to the data plus one pointer slot per field, so a first
        // eight-byte field gives 16 bytes. This must happen before the buffer is allocated.
        owner.getBacking().setSize(offset + size + owner.count * Library.nativeSize);
        this.offset = offset;
        return;
    }

    /** The owner. */
    private final Record owner;

    /** The offset. */
    protected final int offset;

}
