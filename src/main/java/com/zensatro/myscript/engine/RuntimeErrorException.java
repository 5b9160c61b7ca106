/*
 * Unchecked exception for a runtime error, with only the default constructor.
 */
package com.zensatro.myscript.engine;

/**
 * Runtime error exception.
 *
 */
public final class RuntimeErrorException extends RuntimeException {
	private static final long serialVersionUID = 1L;

}
