/*
 * Unchecked exception for an internal error, with only the default constructor.
 */
package com.zensatro.myscript.engine;

/**
 * Internal error exception.
 *
 */
public final class InternalErrorException extends RuntimeException {
	private static final long serialVersionUID = 1L;

}
