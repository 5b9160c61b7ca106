package com.zensatro.myscript.engine;

/**
 * Premature end of data exception.
 */
public final class PrematureEndOfDataException extends RuntimeException {
	/**
	 * A fixed serial version keeps serialized instances readable across builds.
	 */
	private static final long serialVersionUID = 1L;

}
