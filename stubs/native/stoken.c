/*
 * Stands in for the native stoken library (libstoken.so, RSA SecurID software tokens) that
 * MainApp loads with System.loadLibrary("stoken"). Nothing in the app calls into it, so it only
 * has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	(void)vm;
	(void)reserved;
	return JNI_VERSION_1_6;
}
