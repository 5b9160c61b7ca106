package com.zensatro.myscript.internal.engine;

/**
 * Runtime exception for a type that is not concrete.
 * 
 */
public final class TypeNotConcreteException extends RuntimeException {
    /*
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
