package com.zensatro.myscript.engine;

/**
 * Read only property exception.
 *
 */
public final class ReadOnlyPropertyException extends RuntimeException {
	/**
	 * Unchecked, so methods throwing it need no throws clause.
	 */
	private static final long serialVersionUID = 1L;

}
