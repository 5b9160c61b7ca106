package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for a missing property.
 * 
 */
public final class NoSuchPropertyException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
