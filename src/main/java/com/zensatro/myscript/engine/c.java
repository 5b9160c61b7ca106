package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.EngineTypeRegistry;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The abstract base class of engine objects, each owned by a parent
 * engine {@link b}.
 */
public abstract class c implements EngineOwned, Cloneable {
/**
 * Caches the Class object for c, which classForName fills in on first use.
 */
static Class engineObjectClass;	
	static final
	boolean	$assertionsDisabled;
	
	private b engine;
	
	private long reference;	
	
	// static initializer
	static {
		// assertion status of this class
		$assertionsDisabled = !((engineObjectClass == null) ? (engineObjectClass = classForName("com.zensatro.myscript.engine.c")) : engineObjectClass).desiredAssertionStatus();

		EngineTypeRegistry.initialize();
		
	} // static initializer
	
	// Constructor
	protected c(b engine, long reference) {
		if (engine == null)
			throw new NullPointerException("invalid parent engine: null is not allowed");
		
		// A zero reference means disposed, so an object can never be built already disposed.
		if (reference == 0L)
			throw new IllegalArgumentException("invalid reference: null is not allowed");
		
		this.engine = engine;
		this.reference = reference;
	}
	
	/**
	 * Loads the engine object from an input file.
	 * 
	 * @param engine object parent engine
	 * @param path path of input file
	 * @return engine object loaded
	 * @throws NullPointerException if engine or path is null
	 * @throws IllegalArgumentException if path is empty
	 * @throws IOFailureException on I/O failure
	 */
	public static final c load(b engine, String path) {
		if (engine == null)
			throw new NullPointerException("invalid parent engine: null is not allowed");
		
		if (path == null)
			throw new NullPointerException("invalid path: null is not allowed");
		
		if (path.length() == 0)
			throw new IllegalArgumentException("invalid path: empty string is not allowed");
		
		try {
			final
			FileInputStream istream = new FileInputStream(path);
			try {
				// Throws IllegalStateException if the engine is disposed, and finally still closes
				// the stream.
				final long enginePtr = engine.getNativeReference();
				
				final long objectPtr = Library.loadObject(enginePtr, istream.getChannel());
				
				// The type code is read from the native object before it is handed to ObjectFactory.createObject.
				final int objectType = Library.getType(enginePtr, objectPtr);
				
				return com.zensatro.myscript.internal.engine.ObjectFactory.createObject(engine, objectType, objectPtr);
				
			} finally {
				// The stream is closed on every path, including when loading or wrapping throws.
				istream.close();
			}
		} catch (IOException e) {
			// Only IOException is wrapped, so runtime exceptions from Library pass through
			// unchanged.
			throw new IOFailureException(e.getMessage(), e);
		}		
	}
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException thrown) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(thrown);
		}
	}
	
	private boolean isDisposed() {
		// True if this object was cleared or if its parent engine was disposed first.
		return engine == null || reference == 0L || engine.isDisposed();
	}
	
	private void checkNotDisposed() {
		// The two checks give different messages: one for this object and one for its parent
		// engine.
		if (engine == null || reference == 0L) {
			throw new IllegalStateException(
					"invalid method invocation : this " + 
							getClass().getName().substring(
							getClass().getPackage().getName().length() + 1) + // class short name
							" object has been disposed of");
		}
	    
		if (engine.isDisposed())
			throw new IllegalStateException(
					"invalid method invocation : the parent Engine object of this " + 
							toString() + " object has been disposed of");
	}
	
	/**
	 * Creates and returns a copy of this object.
	 * 
	 * @return copy of this object
	 * @throws CloneNotSupportedException if the native instance cannot be copied
	 * @throws IllegalStateException if this object has been disposed of
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		// Checked first, so a disposed object is never copied.
		checkNotDisposed(); 
	    	    
		// super.clone copies engine and reference, then reference is replaced by a native copy so the two objects
		// never share one reference.
		final c clone = (c)super.clone();
		
		try {
			clone.reference = Library.cloneObject(engine.getNativeReference(), reference);
		} catch (InvalidOperationException e) {
			throw new CloneNotSupportedException();
		}
		
		return clone;
	}
		
	/** 
	 * Disposes of the underlying native object.
	 * <p>
	 * If this object is already disposed of, this method is simply ignored. 
	 */
	public final void dispose() {
		// Skipped once the parent engine is disposed, so Library.releaseObject never gets a disposed engine.
		if (!isDisposed()) {
			Library.releaseObject(engine.getNativeReference(), reference);
			// Clearing both fields makes later accessors throw and makes dispose a no-op.
			engine = null;
			reference = 0L;		
		}
	}
	
	/**
	 * Indicates whether the given object is this object.
	 * 
	 * @param obj the reference object with which to compare
	 * @return true if this object is the same as the obj, false otherwise
	 */
	@Override
	public final boolean equals(Object obj) {
		return this == obj;
	}
	
	/**
	 * Returns the native reference of this object.
	 * 
	 * @throws IllegalStateException if this object has been disposed of
	 * @return native reference
	 */
	public final long getNativeReference() {
		checkNotDisposed();
		
	    return reference;
	}	
	 
	/**
	 * Returns the parent engine instance.
	 * 
	 * @throws IllegalStateException if this object has been disposed of
	 * @return parent engine instance
	 */
	@Override
	public final b getEngine() {
		checkNotDisposed();
	    
		return engine;
	}
		
	/**
	 * Disposes of the underlying native object when this object is
	 * finalized.
	 */
	@Override
	protected final void finalize() {
		// With assertions on, an undisposed object fails this check before dispose is reached.
		if (!$assertionsDisabled && !isDisposed())
			throw new AssertionError("object should have been disposed manually");

		try {
            dispose();
        } finally {
        }
    }
	
	/**
	 * Returns a hash code value for this object.
	 * 
	 * @return a hash code for this object
	 */
	@Override
	public final int hashCode() {
		return System.identityHashCode(this);
	}
	
	/**
	 * Returns a string representation of the object.
	 * 
	 * @return a string representation of the object
	 */
	@Override
	public String toString() {
		String className;
		{
			className = (getClass().getName()); // fully qualified class name
			// Removes the package prefix and its dot, so a.b.Foo in package a.b becomes Foo.
			className = className.substring(getClass().getPackage().getName().length() + 1); // short name
		}
		
		final
		StringBuffer buffer = new StringBuffer(className.length() + 17);
		
		buffer.append(className);
		
		if (isDisposed()) {
			buffer.append("(DISPOSED)");
		}			
		else {
			buffer.append("(")
				.append(Long.toHexString(engine.getNativeReference()))
				.append(',')
					.append(Long.toHexString(reference))
						.append(')');
		}
		
		return buffer.toString();
	}
	
}
