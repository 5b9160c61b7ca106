package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for an invalid callback.
 * 
 */
public final class InvalidCallbackException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
