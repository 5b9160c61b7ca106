/*
 * Unchecked exception for an unsupported version; b's constructor rethrows it with a message and
 * the caught exception's cause.
 */
package com.zensatro.myscript.engine;

/**
 * Invalid libraries version exception.
 *
 */
public final class InvalidVersionException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	public InvalidVersionException() {
		super();
	}
	
	public InvalidVersionException(String message, Throwable cause) {
		super(message, cause);
	}

}
