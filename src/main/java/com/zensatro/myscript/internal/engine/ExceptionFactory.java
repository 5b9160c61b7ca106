package com.zensatro.myscript.internal.engine;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Factory to create runtime exceptions corresponding to their native equivalent.
 * 
 */
public final class ExceptionFactory {
  /**
   * Exception classes registered by error code.
   */
  private static final Map exceptionClasses = new HashMap(10);

  /**
   * Create a typed runtime exception for the given VO_ERROR code and detail message.
   * 
   * @param code the VO_ERROR error code.
   * @param message the detail message.
   * @param cause the cause of the exception.
   * @return the typed runtime exception.
   */
  static final RuntimeException newException(int code, String message, Throwable cause) {
    // An unregistered code, 0 included, yields an Unknown exception that is returned, not thrown.
    // The caller decides whether to throw it.
    final Class type = (Class) exceptionClasses.get(new Integer(code));
    if (type == null) {
      return new Unknown(code);
    } else {
      try {
        // The registered class must declare a (String, Throwable) constructor. registerException
        // does not check constructor shapes, so a class without one fails here and not when it is
        // registered.
        final Constructor constructor = type.getDeclaredConstructor(new Class[] {String.class, Throwable.class});
        return (RuntimeException) constructor.newInstance(new Object[] {message, cause});
      } catch (NoSuchMethodException e) {
        throw new AssertionError("unreachable code");
      } catch (IllegalAccessException e) {
        throw new AssertionError("unreachable code");
      } catch (InstantiationException e) {
        throw new AssertionError("unreachable code");
      } catch (InvocationTargetException e) {
        // A constructor that throws ends here too. Its throwable becomes an AssertionError and is
        // not passed on.
        throw new AssertionError("unreachable code");
      }
    }
  }

  /**
   * Registers an exception class to the given VO_ERROR code.
   * 
   * @param code the VO_ERROR error code.
   * @param type the exception class to register.
   */
  public static void registerException(int code, Class type) {
    // Registering a second class for the same code replaces the first.
    if (type == null) {
      throw new NullPointerException("invalid type: null it not allowed");
    } else if (!RuntimeException.class.isAssignableFrom(type)) {
      throw new IllegalArgumentException("invalid type: only derived types of RuntimeException are allowed");
    } else {
      exceptionClasses.put(new Integer(code), type);
    }
  }

  /**
   * Create a typed runtime exception for the given VO_ERROR code.
   * 
   * @param code the VO_ERROR error code.
   * @return the typed runtime exception.
   */
  public static final RuntimeException createException(int code) {
    // This uses the no-argument constructor, so the exception has no detail message and no cause.
    final Class type = (Class) exceptionClasses.get(new Integer(code));
    if (type == null) {
      return new Unknown(code);
    } else {
      try {
        // Finding a non-public constructor is not enough. Calling it without setAccessible throws
        // IllegalAccessException, which becomes an AssertionError.
        return (RuntimeException) type.getDeclaredConstructor(new Class[] {}).newInstance(new Object[] {});
      } catch (NoSuchMethodException e) {
        throw new AssertionError("unreachable code");
      } catch (IllegalAccessException e) {
        throw new AssertionError("unreachable code");
      } catch (InstantiationException e) {
        throw new AssertionError("unreachable code");
      } catch (InvocationTargetException e) {
        throw new AssertionError("unreachable code");
      }
    }
  }

  /**
   * Runtime exception thrown when native exception has not been registered with ExceptionFactory.
   * 
   */
  static final class Unknown extends RuntimeException {
    /*
     * Serial version UID. 
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param code the unregistered error code.
     */
    Unknown(int code) {
      // For example, code 5 gives "Unknown exception, error code is: 5".
      super(new StringBuffer("Unknown exception, error code is: ").append(code).toString());
    }
  }
}
