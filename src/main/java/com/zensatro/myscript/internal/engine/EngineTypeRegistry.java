/*
 * Maps engine type codes and engine error codes to Java classes, once, when the JVM initializes
 * this class. The static block registers eleven VO_ENGINE_T codes with ObjectFactory and
 * thirty-two VO_ENGINE_ERR codes with ExceptionFactory. Each class is loaded by name through
 * classForName and cached in a matching static field. initialize() has an empty body, and calling
 * it is a way to trigger that one-time run, so the factories hold these mappings only after this
 * class has been initialized. A class that cannot be found stops the block partway: registrations
 * already made stay in place and the rest are skipped.
 */
package com.zensatro.myscript.internal.engine;

/**
 * Registers the Java classes of the engine types and of the engine errors when this class is initialized.
 */
public final class EngineTypeRegistry {

	/**
	 * Cache fields for the thirty-two exception classes, one per VO_ENGINE_ERR registration below.
	 * Each is assigned inside the static block, and being package-private, other classes in this
	 * package can read the loaded Class without another Class.forName.
	 */
	static Class classIllegalArgument;
	static Class classInvalidOperation;
	static Class classIllegalState;
	static Class classRuntimeError;
	static Class classNoSuchReference;
	static Class classNoSuchEngine;
	static Class classNoSuchObject;
	static Class classInvalidVersion;
	static Class classInvalidCertificate;
	static Class classIndexOutOfBounds;
	static Class classInvalidObject;
	static Class classInvalidOption;
	static Class classInvalidSize;
	static Class classNoSuchElement;
	static Class classInvalidUserBuffer;
	static Class classInvalidCallback;
	static Class classNoSuchType;
	static Class classTypeNotConcrete;
	static Class classNoSuchConstructor;
	static Class classNoSuchInterface;
	static Class classNoSuchProperty;
	static Class classReadOnlyProperty;
	static Class classUnsupportedSerialization;
	static Class classLimitExceeded;
	static Class classNotCompiled;
	static Class classModificationAccessDenied;
	static Class classUnmatchedInputUnit;
	static Class classOutOfMemory;
	static Class classIOFailure;
	static Class classPrematureEndOfData;
	static Class classInternalError;
	static Class classCanceled;

	/**
	 * Cache fields for the eleven engine type classes; the letter in each name matches both the
	 * VO_ENGINE_T constant and the class com.zensatro.myscript.engine.<letter> registered under
	 * it.
	 */
	static Class classEngineA;
	static Class classEngineD;
	static Class classEngineE;
	static Class classEngineQ;
	static Class classEngineS;
	static Class classEngineT;
	static Class classEngineU;
	static Class classEngineV;
	static Class classEngineW;
	static Class classEngineX;
	static Class classEngineR;

	static {
		// Each registration tests its cache field and, when it is null, loads the class and stores
		// it in the same expression. The single-argument Class.forName also initializes the loaded
		// class, so that class's static initializer runs here, in the middle of this one.
		ObjectFactory
				.registerType(VO_ENGINE_T.TYPE_A.getValue(), classEngineA == null ? (classEngineA = classForName("com.zensatro.myscript.engine.a")) : classEngineA);
		
		// The key is getValue() of the VO_ENGINE_T constant, the same int ObjectFactory.createObject looks up
		// for a native reference. Each key must be distinct, because a second registration under
		// the same key replaces the first.
		ObjectFactory
				.registerType(VO_ENGINE_T.TYPE_D.getValue(), classEngineD == null ? (classEngineD = classForName("com.zensatro.myscript.engine.d")) : classEngineD);
		
		// TYPE_E and the constants after it get their values from the no-argument VO_ENGINE_T
		// constructor, so their keys depend on how TypeSafeEnum numbers them, not on anything in
		// this file.
		ObjectFactory
		.registerType(VO_ENGINE_T.TYPE_E.getValue(), classEngineE == null ? (classEngineE = classForName("com.zensatro.myscript.engine.e")) : classEngineE);
		
		ObjectFactory
		.registerType(VO_ENGINE_T.TYPE_Q.getValue(), classEngineQ == null ? (classEngineQ = classForName("com.zensatro.myscript.engine.q")) : classEngineQ);
		
		ObjectFactory
		.registerType(VO_ENGINE_T.TYPE_S.getValue(), classEngineS == null ? (classEngineS = classForName("com.zensatro.myscript.engine.s")) : classEngineS);
		
		ObjectFactory
		.registerType(VO_ENGINE_T.TYPE_T.getValue(), classEngineT == null ? (classEngineT = classForName("com.zensatro.myscript.engine.t")) : classEngineT);
		
		ObjectFactory
		.registerType(VO_ENGINE_T.TYPE_U.getValue(), classEngineU == null ? (classEngineU = classForName("com.zensatro.myscript.engine.u")) : classEngineU);
		
		ObjectFactory
		.registerType(VO_ENGINE_T.TYPE_V.getValue(), classEngineV == null ? (classEngineV = classForName("com.zensatro.myscript.engine.v")) : classEngineV);
		
		ObjectFactory
		.registerType(VO_ENGINE_T.TYPE_W.getValue(), classEngineW == null ? (classEngineW = classForName("com.zensatro.myscript.engine.w")) : classEngineW);
		
		ObjectFactory
		.registerType(VO_ENGINE_T.TYPE_X.getValue(), classEngineX == null ? (classEngineX = classForName("com.zensatro.myscript.engine.x")) : classEngineX);

		// TYPE_R is the last type registered. TYPE_0, TYPE_4 and TYPE_8 from VO_ENGINE_T are not
		// registered here, so this block binds no class to their codes.
		ObjectFactory
				.registerType(VO_ENGINE_T.TYPE_R.getValue(), classEngineR == null ? (classEngineR = classForName("com.zensatro.myscript.engine.r")) : classEngineR);

		// Exception registrations follow the same pattern but go to ExceptionFactory, keyed by
		// VO_ENGINE_ERR getValue(); ILLEGAL_ARGUMENT reuses the JDK's IllegalArgumentException
		// instead of an engine class.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.ILLEGAL_ARGUMENT.getValue(), classIllegalArgument == null ? (classIllegalArgument = classForName("java.lang.IllegalArgumentException"))
						: classIllegalArgument);

		// Error classes come from three packages: java.lang and java.util,
		// com.zensatro.myscript.engine, and this internal package. Keep each string's package
		// in step with where the class lives.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INVALID_OPERATION.getValue(), classInvalidOperation == null ? (classInvalidOperation = classForName("com.zensatro.myscript.engine.InvalidOperationException"))
						: classInvalidOperation);

		// JDK classes such as this one are always reachable from the boot class path, so the
		// lookups for ILLEGAL_STATE, INDEX_OUT_OF_BOUNDS and NO_SUCH_ELEMENT cannot fail with
		// ClassNotFoundException.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.ILLEGAL_STATE.getValue(), classIllegalState == null ? (classIllegalState = classForName("java.lang.IllegalStateException")) : classIllegalState);

		// RUNTIME_ERROR maps to the engine's RuntimeErrorException, not to
		// java.lang.RuntimeException.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.RUNTIME_ERROR.getValue(), classRuntimeError == null ? (classRuntimeError = classForName("com.zensatro.myscript.engine.RuntimeErrorException"))
						: classRuntimeError);

		// NO_SUCH_REFERENCE, NO_SUCH_ENGINE and NO_SUCH_OBJECT resolve to classes in this internal
		// package rather than in com.zensatro.myscript.engine.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NO_SUCH_REFERENCE.getValue(), classNoSuchReference == null ? (classNoSuchReference = classForName("com.zensatro.myscript.internal.engine.NoSuchReferenceException"))
						: classNoSuchReference);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NO_SUCH_ENGINE.getValue(), classNoSuchEngine == null ? (classNoSuchEngine = classForName("com.zensatro.myscript.internal.engine.NoSuchEngineException"))
						: classNoSuchEngine);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NO_SUCH_OBJECT.getValue(), classNoSuchObject == null ? (classNoSuchObject = classForName("com.zensatro.myscript.internal.engine.NoSuchObjectException"))
						: classNoSuchObject);

		// INVALID_VERSION and INVALID_CERTIFICATE resolve in com.zensatro.myscript.engine. Moving
		// either class to another package without updating its string here makes this block throw
		// NoClassDefFoundError.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INVALID_VERSION.getValue(), classInvalidVersion == null ? (classInvalidVersion = classForName("com.zensatro.myscript.engine.InvalidVersionException"))
						: classInvalidVersion);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INVALID_CERTIFICATE.getValue(), classInvalidCertificate == null ? (classInvalidCertificate = classForName("com.zensatro.myscript.engine.InvalidCertificateException"))
						: classInvalidCertificate);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INDEX_OUT_OF_BOUNDS.getValue(), classIndexOutOfBounds == null ? (classIndexOutOfBounds = classForName("java.lang.IndexOutOfBoundsException"))
						: classIndexOutOfBounds);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INVALID_OBJECT.getValue(), classInvalidObject == null ? (classInvalidObject = classForName("com.zensatro.myscript.engine.InvalidObjectException"))
						: classInvalidObject);

		// From INVALID_OPTION through NO_SUCH_PROPERTY every class is in this internal package,
		// except NO_SUCH_ELEMENT, which uses java.util.NoSuchElementException.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INVALID_OPTION.getValue(), classInvalidOption == null ? (classInvalidOption = classForName("com.zensatro.myscript.internal.engine.InvalidOptionException"))
						: classInvalidOption);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INVALID_SIZE.getValue(), classInvalidSize == null ? (classInvalidSize = classForName("com.zensatro.myscript.internal.engine.InvalidSizeException"))
						: classInvalidSize);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NO_SUCH_ELEMENT.getValue(), classNoSuchElement == null ? (classNoSuchElement = classForName("java.util.NoSuchElementException"))
						: classNoSuchElement);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INVALID_USER_BUFFER.getValue(), classInvalidUserBuffer == null ? (classInvalidUserBuffer = classForName("com.zensatro.myscript.internal.engine.InvalidUserBufferException"))
						: classInvalidUserBuffer);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INVALID_CALLBACK.getValue(), classInvalidCallback == null ? (classInvalidCallback = classForName("com.zensatro.myscript.internal.engine.InvalidCallbackException"))
						: classInvalidCallback);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NO_SUCH_TYPE.getValue(), classNoSuchType == null ? (classNoSuchType = classForName("com.zensatro.myscript.internal.engine.NoSuchTypeException"))
						: classNoSuchType);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.TYPE_NOT_CONCRETE.getValue(), classTypeNotConcrete == null ? (classTypeNotConcrete = classForName("com.zensatro.myscript.internal.engine.TypeNotConcreteException"))
						: classTypeNotConcrete);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NO_SUCH_CONSTRUCTOR.getValue(), classNoSuchConstructor == null ? (classNoSuchConstructor = classForName("com.zensatro.myscript.internal.engine.NoSuchConstructorException"))
						: classNoSuchConstructor);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NO_SUCH_INTERFACE.getValue(), classNoSuchInterface == null ? (classNoSuchInterface = classForName("com.zensatro.myscript.internal.engine.NoSuchInterfaceException"))
						: classNoSuchInterface);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NO_SUCH_PROPERTY.getValue(), classNoSuchProperty == null ? (classNoSuchProperty = classForName("com.zensatro.myscript.internal.engine.NoSuchPropertyException"))
						: classNoSuchProperty);

		// From READ_ONLY_PROPERTY to the end, each error maps to a class in
		// com.zensatro.myscript.engine.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.READ_ONLY_PROPERTY.getValue(), classReadOnlyProperty == null ? (classReadOnlyProperty = classForName("com.zensatro.myscript.engine.ReadOnlyPropertyException"))
						: classReadOnlyProperty);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.UNSUPPORTED_SERIALIZATION.getValue(), classUnsupportedSerialization == null ? (classUnsupportedSerialization = classForName("com.zensatro.myscript.engine.UnsupportedSerializationException"))
						: classUnsupportedSerialization);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.LIMIT_EXCEEDED.getValue(), classLimitExceeded == null ? (classLimitExceeded = classForName("com.zensatro.myscript.engine.LimitExceededException"))
						: classLimitExceeded);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.NOT_COMPILED.getValue(), classNotCompiled == null ? (classNotCompiled = classForName("com.zensatro.myscript.engine.NotCompiledException"))
						: classNotCompiled);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.MODIFICATION_ACCESS_DENIED.getValue(), classModificationAccessDenied == null ? (classModificationAccessDenied = classForName("com.zensatro.myscript.engine.ModificationAccessDeniedException"))
						: classModificationAccessDenied);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.UNMATCHED_INPUT_UNIT.getValue(), classUnmatchedInputUnit == null ? (classUnmatchedInputUnit = classForName("com.zensatro.myscript.engine.UnmatchedInputUnitException"))
						: classUnmatchedInputUnit);

		// OUT_OF_MEMORY maps to the engine's OutOfMemoryException and INTERNAL_ERROR to
		// InternalErrorException. Both are distinct classes from java.lang.OutOfMemoryError and
		// java.lang.InternalError.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.OUT_OF_MEMORY.getValue(), classOutOfMemory == null ? (classOutOfMemory = classForName("com.zensatro.myscript.engine.OutOfMemoryException"))
						: classOutOfMemory);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.IO_FAILURE.getValue(), classIOFailure == null ? (classIOFailure = classForName("com.zensatro.myscript.engine.IOFailureException"))
						: classIOFailure);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.PREMATURE_END_OF_DATA.getValue(), classPrematureEndOfData == null ? (classPrematureEndOfData = classForName("com.zensatro.myscript.engine.PrematureEndOfDataException"))
						: classPrematureEndOfData);

		ExceptionFactory
				.registerException(VO_ENGINE_ERR.INTERNAL_ERROR.getValue(), classInternalError == null ? (classInternalError = classForName("com.zensatro.myscript.engine.InternalErrorException"))
						: classInternalError);

		// After this last registration the static block ends. The JVM runs it at most once per
		// class loader, so later initialize() calls register nothing again.
		ExceptionFactory
				.registerException(VO_ENGINE_ERR.CANCELED.getValue(), classCanceled == null ? (classCanceled = classForName("com.zensatro.myscript.engine.CanceledException"))
						: classCanceled);
	}

        /**
         * Same helper as in ObjectFactory. It turns ClassNotFoundException into NoClassDefFoundError with the
         * original as the cause, so it can be called from a static initializer without a checked
         * exception.
         */
        static Class classForName(String className) {
           // A failure here inside the static block leaves EngineTypeRegistry in an erroneous
           // state. Any later use of the class in the same loader throws NoClassDefFoundError
           // instead of retrying the registrations.
           try {
            // The one-argument form uses the class loader that loaded EngineTypeRegistry and
            // initializes the class it returns.
            return Class.forName(className);
           } catch(ClassNotFoundException e){
            // The cast is needed because initCause returns Throwable. The new error carries no
            // message, so the details are only in the ClassNotFoundException set as its cause.
            // Because NoClassDefFoundError is an Error, the JVM passes it out of the static block
            // as it is, not wrapped in ExceptionInInitializerError.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
           }
        }

	/**
	 * Does nothing itself: calling it initializes this class, which performs the registrations.
	 */
	public static final void initialize() {
	}
}
