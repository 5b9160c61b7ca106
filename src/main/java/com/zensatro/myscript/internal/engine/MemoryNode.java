package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;

/**
 * Represents the root class of the whole memory hierarchy.
 */
public abstract class MemoryNode implements Memory {

    /**
     * Gets the contents.
     * @return The contents.
     */
    public final ByteBuffer getBuffer() {
        return this.getBacking().getBuffer();
    }

    /**
     * Gets the absolute address in memory.
     * @return The address.
     */
    public final long getAddress() {
        // Adds only the local offset, because the backing's address already includes its own
        // offset.
        return this.getBacking().getAddress() + this.offset;
    }

    /**
     * Gets the relative position of this node in the memory it is linked to.
     * @return The position.
     */
    public final int getOffset() {
        // Local offset plus the backing's offset, so nested nodes index the shared buffer at the
        // right place.
        return this.offset + this.getBacking().getOffset();
    }

    /**
     * Gets the size.
     * @return The size.
     */
    public final int getSize() {
        return this.size;
    }

    public final void setSize(final int size) {
        this.size = size;
        return;
    }

    final void setOffset(final int offset) {
        this.offset = offset;
        return;
    }

    final Memory getBacking() {
        // A private block of the current size is created lazily. Calling setSize later does not
        // resize a backing that already exists.
        if (this.backing == null)
            this.backing = new DirectMemory(this.size);
        return this.backing;
    }

    final void setBacking(final Memory backing) {
        this.backing = backing;
        return;
    }

    MemoryNode() {
        super();
        return;
    }

    /**
     * Creates a four-byte node at offset zero; the parameter only selects this constructor.
     */
    MemoryNode(final byte marker) {
        super();
        this.offset = 0;
        this.size = Integer.SIZE / Byte.SIZE;
        return;
    }

    /** The offset. */
    private int offset;

    /** The size. */
    private int size;

    /** The backing. */
    private Memory backing;

}
