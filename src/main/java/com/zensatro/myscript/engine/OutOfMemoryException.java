package com.zensatro.myscript.engine;

/**
 * Out of memory exception.
 *
 */
public final class OutOfMemoryException extends RuntimeException {
	/**
	 * Unchecked, and separate from java.lang.OutOfMemoryError, which is an Error.
	 */
	private static final long serialVersionUID = 1L;

}
