package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for a missing type.
 * 
 */
public final class NoSuchTypeException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
