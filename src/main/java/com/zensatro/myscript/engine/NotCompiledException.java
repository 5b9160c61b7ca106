/*
 * Unchecked exception signalling a not-compiled state, with only the default constructor.
 */
package com.zensatro.myscript.engine;

/**
 * Not compiled exception.
 *
 */
public final class NotCompiledException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
}
