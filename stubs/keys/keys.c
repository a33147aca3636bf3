/*
 * Stand-in for the app's native library "keys" (AppMainApplication's native methods).
 * It holds no key and no endpoint: each method answers the Java system property
 * "keys.<method name>" (for example keys.nativeBaseUrl), Base64-encoded as the callers decode
 * it; the Unsplash keys, which the picker takes as they are, are answered plain. With no
 * setting a method answers the empty string.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static char *base64(const char *in) {
    size_t n = strlen(in), o = 0;
    char *out = malloc(4 * ((n + 2) / 3) + 1);
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) in[i] << 16;
        if (i + 1 < n) v |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) in[i + 2];
        out[o++] = B64[(v >> 18) & 63];
        out[o++] = B64[(v >> 12) & 63];
        out[o++] = i + 1 < n ? B64[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < n ? B64[v & 63] : '=';
    }
    out[o] = 0;
    return out;
}

static jstring answer(JNIEnv *env, const char *name, int encode) {
    char key[64] = "keys.";
    strncat(key, name, sizeof key - 6);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, ""));
    if (!encode) return value;
    const char *plain = (*env)->GetStringUTFChars(env, value, NULL);
    char *encoded = base64(plain);
    (*env)->ReleaseStringUTFChars(env, value, plain);
    jstring result = (*env)->NewStringUTF(env, encoded);
    free(encoded);
    return result;
}

#define KEY(name, encode) \
    JNIEXPORT jstring JNICALL Java_com_app_renlaria_thumbnailmaker_AppMainApplication_##name( \
            JNIEnv *env, jobject self) { return answer(env, #name, encode); }

KEY(token1, 1)
KEY(nativeBaseUrl, 1)
KEY(nativeImageUrl, 1)
KEY(nativeAD, 1)
KEY(nativeTEMPTHUM, 1)
KEY(nativeTEMPCAT, 1)
KEY(nativeTEMPBG, 1)
KEY(nativeTEMPST, 1)
KEY(nativeTEMPSTICKER, 1)
KEY(nativeTHSTICKER, 1)
KEY(nativeTEMPBACKGROUND, 1)
KEY(nativeTHBACKGROUND, 1)
KEY(secretKey, 0)
KEY(accessKey, 0)
