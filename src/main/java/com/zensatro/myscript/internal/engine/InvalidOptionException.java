package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for an invalid option.
 * 
 */
public final class InvalidOptionException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
