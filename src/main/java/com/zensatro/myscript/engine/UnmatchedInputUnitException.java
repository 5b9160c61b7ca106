package com.zensatro.myscript.engine;

/**
 * Unmatched input unit exception.
 */
public final class UnmatchedInputUnitException extends RuntimeException {
	/**
	 * Unchecked, so methods throwing it need no throws clause.
	 */
	private static final long serialVersionUID = 1L;
}
