/*
 * Stand-in for the native game library libwara: only the natives that GameActivity calls. Each
 * writes what it received to android.util.Log under the tag "wara".
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...) {
	char text[1024];
	va_list args;
	va_start(args, format);
	vsnprintf(text, sizeof text, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "wara"), (*env)->NewStringUTF(env, text));
}

/* Logs "name text"; a null string shows as "null". */
static void sayString(JNIEnv *env, const char *name, jstring value) {
	const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : "null";
	say(env, "%s %s", name, text);
	if (value) (*env)->ReleaseStringUTFChars(env, value, text);
}

#define SETTING(name) \
	JNIEXPORT void JNICALL Java_com_tencent_tmgp_SKWARA_GameActivity_##name(JNIEnv *env, jclass c, jstring value) { \
		sayString(env, #name, value); \
	}

SETTING(SetVersion)
SETTING(SetQQAppID)
SETTING(SetQQAppKey)
SETTING(SetWXAppID)
SETTING(SetWXAppKey)
SETTING(SetMSDKServerInfo)

JNIEXPORT void JNICALL Java_com_tencent_tmgp_SKWARA_GameActivity_ReceivePayment(JNIEnv *env, jclass c, jint resultCode) {
	say(env, "ReceivePayment %d", resultCode);
}

JNIEXPORT void JNICALL Java_com_tencent_tmgp_SKWARA_GameActivity_SendImageMessageForQQ(JNIEnv *env, jclass c,
		jint flag, jstring message, jstring filePath) {
	const char *path = (*env)->GetStringUTFChars(env, filePath, NULL);
	say(env, "SendImageMessageForQQ %d %s", flag, path);
	(*env)->ReleaseStringUTFChars(env, filePath, path);
	sayString(env, "message", message);
}

JNIEXPORT void JNICALL Java_com_tencent_tmgp_SKWARA_GameActivity_SendImageMessageForWeixin(JNIEnv *env, jclass c,
		jint flag, jstring message, jbyteArray imgData, jint dataLen) {
	say(env, "SendImageMessageForWeixin %d %d %d", flag, (int) (*env)->GetArrayLength(env, imgData), dataLen);
	sayString(env, "message", message);
}
