package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Direct, native-ordered memory, allocated on the first request for its buffer or address.
 */
final class DirectMemory implements Memory {

    /**
     * Gets the contents.
     * @return The contents.
     */
    public final ByteBuffer getBuffer() {
        if (this.buffer == null)
            this.allocate();
        return this.buffer;
    }

    /**
     * Gets the absolute address in memory.
     * @return The address.
     */
    public final long getAddress() {
        // Zero means not yet allocated. With size 0, allocation does nothing, so this stays 0 and
        // getBuffer returns null.
        if (this.address == 0L)
            this.allocate();
        assert this.address == Library.voGetDirectBufferAddress(this.buffer);
        return this.address;
    }

    /**
     * Gets the relative position of this node in the memory it is linked to.
     * @return The position.
     */
    public final int getOffset() {
        return 0;
    }

    public final void setSize(final int size) {
        // The size may change only before allocation; once the buffer exists, its size is fixed.
        assert this.buffer == null;
        this.size = size;
        return;
    }

    private final void allocate() {
        assert this.buffer == null;
        assert this.address == 0L;
        if (this.size > 0) {
            this.buffer = ByteBuffer.allocateDirect(this.size);
            // Native order lets the engine's native code read the values that Java writes here.
            this.buffer.order(ByteOrder.nativeOrder());
            // Cached once; a direct buffer's memory is not moved while the buffer is reachable.
            this.address = Library.voGetDirectBufferAddress(this.buffer);
        }
        return;
    }

    DirectMemory(final int size) {
        super();
        this.size = size;
        return;
    }

    DirectMemory() {
        super();
        return;
    }

    /** The buffer. */
    private ByteBuffer buffer;

    /** The address. */
    private long address;

    /** The size. */
    private int size;

}
