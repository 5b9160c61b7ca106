package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for a missing constructor.
 * 
 */
public final class NoSuchConstructorException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
