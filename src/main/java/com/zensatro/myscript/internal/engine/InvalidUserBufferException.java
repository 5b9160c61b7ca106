package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for an invalid user buffer.
 * 
 */
public final class InvalidUserBufferException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
