#include <jni.h>

// The key that MyApplication hands to Decryptor: no key is hidden here, so it is empty.
extern "C" JNIEXPORT jstring JNICALL
Java_dranevik_english_vocabuilder_MyApplication_getSecretKey(JNIEnv *env, jobject /* this */) {
    return env->NewStringUTF("");
}
