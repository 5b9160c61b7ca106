package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for a missing engine.
 * 
 */
public final class NoSuchEngineException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
