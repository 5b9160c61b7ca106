package com.zensatro.myscript.internal.engine;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for type safe enumerations.
 * 
 */
public abstract class TypeSafeEnum implements Serializable, Comparable {
  /**
   * Value of this enumeration.
   */
  private final transient Integer value;
  
  /**
   * Value tables per enumeration class.
   */
  private static transient volatile Map typeInfoCache;

  /**
   * Name of this TypeSafeEnum constant.
   */
  private transient String name;

  /**
   * Default constructor for derived enumeration classes.
   */
  protected TypeSafeEnum() {
    // A constant built without an id takes whatever its class table hands out at that moment. Such
    // values depend on the order in which the static fields are initialised.
    value = getEnumInfo(getClass()).next();
  }

  /**
   * Constructor for derived enumeration classes.
   * 
   * @param id the enumeration value to use for this instance.
   */
  protected TypeSafeEnum(int id) {
    value = getEnumInfo(getClass()).reserve(id);
  }

  /**
   * Constructor for a derived enumeration instance sharing the value of another one.
   * 
   * @param other the enumeration instance whose value is used.
   */
  protected TypeSafeEnum(TypeSafeEnum other) {
    // Two constants can share one value. This is why the value map keeps a list for each value.
    value = getEnumInfo(getClass()).reserve(other.value.intValue());
  }

  /**
   * Get constants map for the specified class.
   * 
   * @param type the enumeration class.
   * @return the constants map.
   */
  private static synchronized final Map getConstantsByValue(Class type) {
    // The map is filled only on first use, while it is empty. Field names are also assigned as
    // constant names here.
    final Map keysById = getEnumInfo(type).getKeysById();
    if (keysById.isEmpty()) {
      final Field[] list = type.getDeclaredFields();
      for (int i = 0; i < list.length; ++i) {
        final int m = list[i].getModifiers();
        if (Modifier.isStatic(m) && Modifier.isFinal(m) && Modifier.isPublic(m)) {
          try {
            final Object x = list[i].get(type);
            if (x instanceof TypeSafeEnum) {
              final TypeSafeEnum e = (TypeSafeEnum) x;
              if (e.name == null) {
                e.name = list[i].getName();
              }
              // Constants that share a value all go into the same list.
              List s = (List) keysById.get(e.value);
              if (s == null) {
                s = new ArrayList(1);
                keysById.put(e.value, s);
              }
              s.add(e);
            }
          } catch (IllegalAccessException e) {
            throw new AssertionError("i hate Java checked exceptions !");
          }
        }
      }
    }
    return keysById;
  }

  /**
   * Get enumeration constants from value.
   * 
   * @param type the enumeration class from which to retrieve constants.
   * @param value the enumeration value.
   * @return the found enumeration constants.
   */
  public static final TypeSafeEnum[] valuesOf(Class type, int value) {
    if (type == null) {
      throw new NullPointerException("invalid type: null is not allowed");
    } else if (!TypeSafeEnum.class.isAssignableFrom(type)) {
      throw new IllegalArgumentException("invalid type: not a derived type of TypeSafeEnum");
    } else {
      final Object constants = getConstantsByValue(type).get(new Integer(value));
      // Each call returns a new array, so changing it does not touch the cached lists. An unknown
      // value throws rather than returning an empty array.
      if (constants == null || ((ArrayList) constants).size() == 0) {
        throw new IllegalArgumentException("invalid value: no such enum constant of type " + type + " having the " + value + " value");
      } else {
        final TypeSafeEnum[] result = new TypeSafeEnum[((ArrayList) constants).size()];
        for (int i = 0; i < result.length; ++i) {
          result[i] = (TypeSafeEnum) ((ArrayList) constants).get(i);
        }
        return result;
      }
    }
  }

  /**
   * Get information for the specified enumeration class.
   * 
   * @param type the enumeration class.
   * @return the corresponding enumeration information.
   */
  private static final IdTable getEnumInfo(Class type) {
    // Each concrete class gets its own table, created the first time that class is seen.
    synchronized (typeInfoCache) {
      IdTable table = (IdTable) typeInfoCache.get(type);
      if (table == null) {
        table = new IdTable();
        typeInfoCache.put(type, table);
      }
      return table;
    }
  }
  
  /*
   * Serial version UID.
   */
  private static final long serialVersionUID = 1L;

  static {
    // A superclass is initialised before its subclass, so this map exists before any subclass
    // constant calls getEnumInfo.
    final Map typeInfoCache = new HashMap();
    TypeSafeEnum.typeInfoCache = typeInfoCache;
  }

  /**
   * Get the constant name, resolving the names of all public constants of the class when not yet known.
   * 
   * @return the constant name, or {@code null} if not found.
   */
  private String getName() {
    // One lookup names every public static final constant of the class, not just this one.
    if (name == null) {
      final Class type = getClass();
      final Field[] list = type.getDeclaredFields();
      for (int i = 0; i < list.length; ++i) {
        final int m = list[i].getModifiers();
        if (Modifier.isStatic(m) && Modifier.isFinal(m) && Modifier.isPublic(m)) {
          try {
            list[i].setAccessible(true);
            final TypeSafeEnum e = (TypeSafeEnum) list[i].get(type);
            if (e.name == null) {
              e.name = list[i].getName();
            }
          } catch (IllegalAccessException e) {
            // Unreadable field: its name stays unresolved
          }
        }
      }
    }
    return name;
  }

  /**
   * Reads the constant name.
   */
  private final void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
    // Only the name is serialized. The value is transient, so readResolve must replace this
    // instance with the declared constant.
    name = (String) input.readObject();
  }

  /**
   * Resolves the deserialized instance to the constant of the same name.
   */
  private final Object readResolve() throws InvalidObjectException {
    try {
      final Class type = getClass();
      return type.getField(name).get(type);
    } catch (NoSuchFieldException e) {
      throw (InvalidObjectException) new InvalidObjectException("failed to resolve object").initCause(e);
    } catch (IllegalAccessException e) {
      throw (InvalidObjectException) new InvalidObjectException("failed to resolve object").initCause(e);
    }
  }

  /**
   * Writes the constant name.
   */
  private final void writeObject(ObjectOutputStream output) throws IOException {
    // This may find the enumeration constant name before serialization.
    final String name = getName();
    // A constant not held in a public static final field has no name. A null written here cannot
    // be resolved when read back.
    output.writeObject(name);
  }

  /**
   * {@inheritDoc}
   */
  protected final Object clone() throws CloneNotSupportedException {
    // Clone is blocked so that each constant remains the single instance readResolve returns.
    throw new CloneNotSupportedException("TypeSafeEnum objects are not cloneable");
  }

  /**
   * {@inheritDoc}
   */
  public final int compareTo(Object obj) {
    final Class type = getClass();
    final Class pro = obj.getClass();
    if (type != pro) {
      throw new ClassCastException("unable to compare instance of " + type.getName() + " to instances of " + pro.getName());
    } else {
      // For example, BASE (0x01000000) compared with NONE (0) gives 0x01000000, which is positive.
      return value.intValue() - ((TypeSafeEnum) obj).value.intValue();
    }
  }

  /**
   * {@inheritDoc}
   */
  public final boolean equals(Object obj) {
    // Equality needs the same class, the same value and the same name. Two constants sharing a
    // value under different names are not equal.
    return this == obj || (obj != null && getClass() == obj.getClass()
      && value.equals(((TypeSafeEnum) obj).value) && (getName() == null ? ((TypeSafeEnum) obj).getName() == null : name.equals(((TypeSafeEnum) obj).getName())));
  }

  /**
   * Get the enumeration value.
   * 
   * @return the enumeration value.
   */
  public final int getValue() {
    return value.intValue();
  }

  /**
   * {@inheritDoc}
   */
  public final int hashCode() {
    return System.identityHashCode(this);
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    final String name = getName();
    final int value = this.value.intValue();
    final StringBuffer buffer = new StringBuffer();
    if (name == null) {
      final Class type = getClass();
      // With no name, the simple class name is used. An unnamed VO_ENGINE_ERR with value
      // 0x01000000 prints "VO_ENGINE_ERR(16777216)", while BASE prints "BASE(16777216)".
      buffer.append(type.getName().substring(type.getPackage().getName().length() + 1));
    } else {
      buffer.append(name);
    }
    buffer.append('(');
    buffer.append(value);
    buffer.append(')');
    return buffer.toString();
  }
}
