package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.EngineTypeRegistry;
import com.zensatro.myscript.internal.engine.EngineVersion;

/**
 * The engine class, a holder of a native engine reference.
 */
public final class b {
/**
 * Caches the Class object for b, which classForName fills in on first use.
 */
static Class engineClass;	
	static final
	boolean	$assertionsDisabled;

	public static final
	int		qq;
	
	private long qr;
	
	// static initializer
	static {
		// assertion status of this class
		$assertionsDisabled = !((engineClass == null) ? (engineClass = classForName("com.zensatro.myscript.engine.b")) : engineClass).desiredAssertionStatus();

		// This value is sent with the certificate to Library.createEngine, which may reject it with
		// InvalidVersionException.
		qq = new EngineVersion().getValue();

		// Runs once when the class loads, before any constructor calls Library.createEngine.
		EngineTypeRegistry.initialize();
		
	} // static initializer
	
	// Constructor
	private b(byte[] certificate) {
		// Checked only when assertions are on, because g already rejects null before it gets here.
		if (!$assertionsDisabled && certificate == null)
			throw new AssertionError("invalid certificate: null is not allowed");
	    
		try { 
			qr = Library.createEngine(b.qq, certificate);
			
		} catch (InvalidVersionException e) {
			// The new exception carries the cause of the caught one, not the caught exception
			// itself.
			throw new InvalidVersionException(
					"invalid version: this version is not supported by the native side "+
					"of the MyScript Engine", e.getCause());
			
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
	
	/**
	 * Creates a new instance of the {@link b} type.
	 * 
	 * @param certificate engine's runtime certificate
	 * @return a new engine object
	 * @throws NullPointerException - if the certificate array is null
	 */
	public static final b g(final byte[] certificate) {
		if (certificate == null)
			throw new NullPointerException("invalid certificate: null it not allowed");
		
		return new b(certificate);
	}
	
	/** 
	 * Disposes of the underlying native engine object.
	 * <p>
	 * If this object is already disposed of, this method is simply
	 * ignored. 
	 */
	public final void dispose() {
		// A zero reference marks a disposed engine, so a second call does nothing.
		if (!isDisposed()) {
			Library.destroyEngine(qr);
			// Clearing the reference after Library.destroyEngine stops a later dispose or finalize from
			// freeing it again.
			qr = 0L;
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
	 * Indicates whether this object is disposed of.
	 * 
	 * @return true if this object is disposed of
	 */
	public final boolean isDisposed() {
		return qr == 0L;
	}
	
	/**
	 * Returns the native engine reference.
	 * 
	 * @return native reference
	 * @throws IllegalStateException if this object has been disposed of
	 */
	public final long getNativeReference() {
		if (qr == 0L)
			throw new IllegalStateException(
					"invalid method invocation : this Engine object has been disposed of");
		
		return qr;
	}	
	
	/**
	 * Disposes of the underlying native object when this object is
	 * finalized.
	 */
	@Override
	protected final void finalize() {
        try {
            // Frees the native engine if dispose was never called, and does nothing otherwise.
            dispose();
        } finally {
        }
    }
	
	
	/**
	 * Returns a hash code value of the object.
	 * 
	 * @return a hash code value of the object
	 */
	@Override
	public final int hashCode() {
		// An identity hash, to match the identity check in equals.
		return System.identityHashCode(this);
	}
	
	/**
	 * Returns a string representation of the object.
	 * 
	 * @return a string representation of the object
	 */
	@Override
	public final String toString() {
		if (isDisposed()) {
			// DISPOSED
			return "Engine(DISPOSED)";
		}
		else {
			// Engine(<native reference in hex>)
			return new StringBuffer(17 + 10)
				.append("Engine")
					.append('(').append(Long.toHexString(qr)).append(')')
						.toString();
			
		}
	}
		
}
