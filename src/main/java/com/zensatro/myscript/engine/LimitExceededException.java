/*
 * Unchecked exception for an exceeded limit, with only the default constructor.
 */
package com.zensatro.myscript.engine;

/**
 * Limit exceeded exception.
 *
 */
public final class LimitExceededException extends RuntimeException {
	private static final long serialVersionUID = 1L;

}
