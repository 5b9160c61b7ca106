package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for an invalid size.
 * 
 */
public final class InvalidSizeException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
