/*
 * Unchecked exception for unsupported serialization, with only the default constructor.
 */
package com.zensatro.myscript.engine;

/**
 * Unsupported serialization exception.
 */
public final class UnsupportedSerializationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

}
