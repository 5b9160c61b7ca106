/*
 * Unchecked exception for an invalid object, built either bare or with a message string.
 */
package com.zensatro.myscript.engine;

/**
 * Invalid object exception.
 *
 */
public final class InvalidObjectException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	public InvalidObjectException() {
		super();
	}
	
	public InvalidObjectException(String message) {
		super(message);
	}

}
