package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for a missing reference.
 * 
 */
public final class NoSuchReferenceException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
