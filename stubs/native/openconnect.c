/*
 * Stands in for the native OpenConnect library (libopenconnect.so) that MainApp loads with
 * System.loadLibrary("openconnect"). The Java side (org.infradead.libopenconnect.LibOpenConnect)
 * is a plain stand-in with no native methods, and there is no tunnel device here, so this library
 * only has to load: it reports the JNI version it needs.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	(void)vm;
	(void)reserved;
	return JNI_VERSION_1_6;
}
