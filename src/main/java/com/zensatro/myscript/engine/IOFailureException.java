/*
 * Unchecked exception for I/O failure; c.load wraps any IOException in it, keeping that
 * exception's message and the exception as cause.
 */
package com.zensatro.myscript.engine;

/**
 * I/O failure exception.
 *
 */
public final class IOFailureException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public IOFailureException() {
		super();
	}
	
	public IOFailureException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
