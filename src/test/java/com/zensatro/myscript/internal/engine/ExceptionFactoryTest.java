/*
 * Calls EngineTypeRegistry.initialize, then checks that ExceptionFactory.createException maps the
 * INVALID_VERSION code to an InvalidVersionException. It also checks that a code with no
 * registered mapping falls back to ExceptionFactory.Unknown.
 */
package com.zensatro.myscript.internal.engine;

import static org.junit.Assert.assertEquals;

import com.zensatro.myscript.engine.InvalidVersionException;
import org.junit.Test;

/** The error-code to exception mapping the engine layer registers when it loads. */
public class ExceptionFactoryTest {

	@Test
	public void registeredCodeGivesItsClassAndUnknownCodeTheFallback() {
		EngineTypeRegistry.initialize();

		assertEquals(InvalidVersionException.class,
				ExceptionFactory.createException(VO_ENGINE_ERR.INVALID_VERSION.getValue()).getClass());
		assertEquals(ExceptionFactory.Unknown.class, ExceptionFactory.createException(0x7f000001).getClass());
	}
}
