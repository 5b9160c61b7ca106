/*
 * Unchecked exception for an invalid certificate, with only the default constructor.
 */
package com.zensatro.myscript.engine;

/**
 * Invalid certificate exception.
 *
 */
public final class InvalidCertificateException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
}
