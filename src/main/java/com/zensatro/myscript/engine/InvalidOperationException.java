/*
 * Unchecked exception for an invalid operation; c.clone turns it into CloneNotSupportedException.
 */
package com.zensatro.myscript.engine;

/**
 * Invalid operation exception.
 *
 */
public final class InvalidOperationException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
}
