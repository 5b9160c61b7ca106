package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for a missing interface.
 * 
 */
public final class NoSuchInterfaceException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
