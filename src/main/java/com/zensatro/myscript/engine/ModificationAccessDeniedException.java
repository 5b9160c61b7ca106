/*
 * Unchecked exception for denied modification access, with only the default constructor.
 */
package com.zensatro.myscript.engine;

/**
 * Modification access denied exception.
 *
 */
public final class ModificationAccessDeniedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
}
