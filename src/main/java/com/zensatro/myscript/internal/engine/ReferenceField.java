/*
 * Pointer field holding another node's absolute address. While that node is referenced, its buffer
 * stays in the owner record's pinned list.
 */
package com.zensatro.myscript.internal.engine;

public final class ReferenceField extends RecordField {

    public final void setReference(final MemoryNode target) {
        if (this.target != null) {
            // Unpins the previous target before recording the new one, so reassigning does not
            // pile up entries.
            Record.getPinnedBuffers(this.owner).remove(this.target.getBuffer());
            this.target = null;
        }
        // A null target writes address zero and leaves nothing pinned.
        long address = 0L;
        if (target != null) {
            // Reading the address can allocate the target's memory if it has none yet.
            address = target.getAddress();
            Record.getPinnedBuffers(this.owner).add(target.getBuffer());
            this.target = target;
        }
        switch (Library.nativeSize) {
            case Integer.SIZE / Byte.SIZE:
                this.owner.getBuffer().putInt(this.offset, (int)address);
                break;
            case Long.SIZE / Byte.SIZE:
                this.owner.getBuffer().putLong(this.offset, address);
                break;
            default:
                assert false : "unreachable code";
                break;
        }
        return;
    }

    public ReferenceField(final Record owner) {
        super(owner, Library.nativeSize, 9);
        this.owner = owner;
        return;
    }

    /** The owner. */
    private final Record owner;

    /** The target. */
    private MemoryNode target;

}
