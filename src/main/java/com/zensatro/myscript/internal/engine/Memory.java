/*
 * Common view of a native block: its buffer, absolute address, offset and size.
 */
package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;

interface Memory {

    ByteBuffer getBuffer();

    long getAddress();

    int getOffset();

    void setSize(final int size);

}
