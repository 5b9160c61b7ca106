/*
 * Stand-in for the native shape engine (libMyScriptEngine), which cannot be had here. It holds
 * only the natives of com.zensatro.myscript.internal.engine.Library that the app reaches, and it
 * refuses every certificate: no engine is ever created, so the licence check stays in force.
 * The build compiles it with gcc into target/native/libMyScriptEngine.so; the Java loader takes
 * that path from the system property com.zensatro.myscript.engine.library.
 */
#include <jni.h>

/*
 * VO_ENGINE_ERR.INVALID_CERTIFICATE is UNSPECIFIED_3, the constant declared right after
 * BASE_PLUS_20000 (BASE 0x01000000 | 0x00020000), so it takes the next value, 0x01020001.
 */
#define VO_ERR_INVALID_CERTIFICATE 0x01020001

/* Size in bytes of the native type; the Java records only use type 0, a pointer. */
JNIEXPORT jint JNICALL Java_com_zensatro_myscript_internal_engine_Library_voSizeOf(JNIEnv *env, jclass cls,
    jint type)
{
  return (jint) sizeof(void *);
}

/* Refuses the certificate, whatever it holds: no engine handle. */
JNIEXPORT jlong JNICALL Java_com_zensatro_myscript_internal_engine_Library_voCreateEngine(JNIEnv *env, jclass cls,
    jint flags, jbyteArray key, jlong ret0)
{
  return 0;
}

/* The error of the refused creation, the only thing that can have failed. */
JNIEXPORT jint JNICALL Java_com_zensatro_myscript_internal_engine_Library_voGetError(JNIEnv *env, jclass cls,
    jlong parent)
{
  return VO_ERR_INVALID_CERTIFICATE;
}
