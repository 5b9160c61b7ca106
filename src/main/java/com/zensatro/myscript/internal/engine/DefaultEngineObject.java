package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.b;
import com.zensatro.myscript.engine.c;

/**
 * The default engine object, used when no Java class is registered for the type of a reference.
 */
final class DefaultEngineObject extends c {
	
	/** 
	 * Creates a generic engine object.
	 * 
	 * @param engine the engine to create engine object
	 * @param reference the native reference (pointer) on engine object 
	 */
	DefaultEngineObject(b engine, long reference) {
		// ObjectFactory.createObject uses this for any type with no registered class, including when the
		// service initializer fails.
		super(engine, reference);
	}

}
