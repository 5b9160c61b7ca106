package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for a missing object.
 * 
 */
public final class NoSuchObjectException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
