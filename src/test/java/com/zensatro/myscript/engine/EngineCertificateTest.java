/*
 * Passes only if InvalidCertificateException escapes when a plain string's bytes, in the platform
 * charset, are given as the certificate.
 */
package com.zensatro.myscript.engine;

import org.junit.Test;

/** The licence check: the engine refuses every certificate and the Java layer says so. */
public class EngineCertificateTest {

	@Test(expected = InvalidCertificateException.class)
	public void creatingTheEngineWithAnyCertificateIsRefused() {
		b.g("any certificate".getBytes());
	}
}
