/*
 * Unchecked exception for a canceled request, with only the default constructor.
 */
package com.zensatro.myscript.engine;

/**
 * Request cancelation exception.
 *
 */
public final class CanceledException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
}
