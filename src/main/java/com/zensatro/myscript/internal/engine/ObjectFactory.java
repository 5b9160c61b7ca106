/*
 * createObject looks up the class registered for a native type in a static map. On a miss it asks
 * the native library for the type's service name, loads and runs that service's
 * ServiceInitializer, and looks again, so registrations the initializer makes are found. It then
 * builds the wrapper through the class's (b, long) constructor, or uses a DefaultEngineObject when
 * no class is found. Class objects used by reflection are cached in static fields on first use.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.b;
import com.zensatro.myscript.engine.c;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * This static factory creates the Java object wrapping a native engine reference, using the Java class
 * registered for the type of the reference.
 */
public final class ObjectFactory {

	/**
	 * Class objects cached on first use through classForName.
	 */
	static Class factoryClass;
	static Class engineClass;
	static Class engineObjectClass;

	/**
	 * True when assertions are off for this class; the null checks in createObject then do not run
	 * at all.
	 */
	static final boolean assertionsDisabled = !(factoryClass == null ? (factoryClass = classForName("com.zensatro.myscript.internal.engine.ObjectFactory")) : factoryClass)
			.desiredAssertionStatus();

	/** Map to manage types
	 */
	private static final Map registry = new HashMap(18);

	/**
	 * Prevents the creation of instances of this class instance
	 */
	private ObjectFactory() {
	}

	/**
	 * Create an instance of an Object for a specified type
	 * 
	 * @param engine the engine
	 * @param type the type
	 * @param reference the core reference
	 * @return the engine object wrapping the reference
	 */
	public static final c createObject(b engine, int type, long reference) {
		if (!assertionsDisabled) {
			if (engine == null) {
				throw new AssertionError("invalid engine: null is not allowed");
			}
		}
		if (!assertionsDisabled) {
			// A reference of 0 counts as a null native reference.
			if (0L == reference) {
				throw new AssertionError("invalid reference: null is not allowed");
			}
		}

		c o = null;

		// Keys are boxed Integers, which compare by value, so each type finds its own entry.
		Class cl = (Class) registry.get(new Integer(type));

		// lazy initialization of the types
		if (cl == null) {

			// The first request for an unregistered type runs the static initialize() of
			// com.zensatro.myscript.internal.<service>.ServiceInitializer, then looks the
			// type up again; service "Foo" gives internal.foo.ServiceInitializer.
			String service = Library.voTypeToServiceName(engine.getNativeReference(), type);

			// A null service name leaves cl null, so the default wrapper is used.
			if (service != null) {

				String initializer = "com.zensatro.myscript.internal." + service.toLowerCase() + ".ServiceInitializer";

				// Any failure here leaves cl null, so the reference gets a DefaultEngineObject.
				try {

					Class initService = Class.forName(initializer);

					// The target argument is ignored for a static method.
					initService.getMethod("initialize", null).invoke(initService, null);

					// retrieve the type added
					cl = (Class) registry.get(new Integer(type));

				} catch (Exception e) {
				}

			}

		}

		// Both branches assign o or throw, so callers always get a non-null c.
		if (cl == null) {
			o = new DefaultEngineObject(engine, reference);
		} else {
			try {
				// The second parameter is the primitive long; the boxed Long passed below is
				// unboxed into it.
				Class[] parameterTypes = new Class[] {
						engineClass == null ? (engineClass = classForName("com.zensatro.myscript.engine.b"))
								: engineClass, long.class };

				// Registered classes must declare a (b, long) constructor; registerType checks
				// only that they derive from c.
				Constructor constructor = cl.getDeclaredConstructor(parameterTypes);

				// the registered constructors are not public
				constructor.setAccessible(true);

				o = (c) constructor.newInstance(new Object[] { engine, new Long(reference) });
			} catch (NoSuchMethodException e) {
				// Every reflective failure, including an exception thrown inside the constructor,
				// surfaces as an AssertionError.
				throw new AssertionError("unreachable code");
			} catch (IllegalAccessException e) {
				throw new AssertionError("unreachable code");
			} catch (InstantiationException e) {
				throw new AssertionError("unreachable code");
			} catch (InvocationTargetException e) {
				throw new AssertionError("unreachable code");
			}
		}

		return o;
	}

	/**
	 * Register the Java class for a given native Engine type.
	 * 
	 * @param type the type
	 * @param cl the class
	 */
	public static void registerType(int type, Class cl) {

		// Rejects null here, before isAssignableFrom would throw NullPointerException on it.
		if (cl == null) {
			throw new NullPointerException("invalid type: null it not allowed");
		}

		// c itself and any subclass of c pass; any other class is rejected.
		if (!(engineObjectClass == null ? (engineObjectClass = classForName("com.zensatro.myscript.engine.c"))
				: engineObjectClass).isAssignableFrom(cl)) {
			throw new IllegalArgumentException("invalid type: only derived types of EngineObject are allowed");
		}

		// A later registration for the same type replaces the earlier one.
		registry.put(new Integer(type), cl);
	}

        /**
         * Turns ClassNotFoundException into NoClassDefFoundError, keeping it as the cause.
         */
        static Class classForName(String className) {
           try {
            return Class.forName(className);
           } catch(ClassNotFoundException e){
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
           }
        }
}
