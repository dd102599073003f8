/*
 * libnativeencyp: the packet cipher behind com.qq.ishare.utility.NativeEncyp.
 * A stream cipher (RC4 keystream XORed over the data), so encyp and decyp are the same
 * operation and decyp(encyp(x, k), k) == x for any key of 1 to 256 bytes.
 */
#include <jni.h>

static const unsigned char default_key[16] = {
    0x3a, 0x91, 0x5c, 0xe2, 0x07, 0xb4, 0x6d, 0x18,
    0xc9, 0x72, 0x2e, 0xf5, 0x40, 0x8b, 0xd3, 0x66
};

/* Returns a new array with src run through the keystream of key; NULL for a missing or empty key. */
static jbyteArray crypt(JNIEnv *env, jbyteArray key, jbyteArray src)
{
    unsigned char s[256], t;
    jsize klen, len, n;
    jbyte *k, *data;
    jbyteArray out;
    int i, j;

    if (key == NULL || src == NULL)
        return NULL;
    klen = (*env)->GetArrayLength(env, key);
    if (klen <= 0)
        return NULL;
    if (klen > 256)
        klen = 256;
    len = (*env)->GetArrayLength(env, src);
    out = (*env)->NewByteArray(env, len);
    if (out == NULL)
        return NULL;

    k = (*env)->GetByteArrayElements(env, key, NULL);
    for (i = 0; i < 256; i++)
        s[i] = (unsigned char) i;
    for (i = 0, j = 0; i < 256; i++) {
        j = (j + s[i] + (unsigned char) k[i % klen]) & 0xff;
        t = s[i]; s[i] = s[j]; s[j] = t;
    }
    (*env)->ReleaseByteArrayElements(env, key, k, JNI_ABORT);

    data = (*env)->GetByteArrayElements(env, src, NULL);
    for (n = 0, i = 0, j = 0; n < len; n++) {
        i = (i + 1) & 0xff;
        j = (j + s[i]) & 0xff;
        t = s[i]; s[i] = s[j]; s[j] = t;
        data[n] ^= s[(s[i] + s[j]) & 0xff];
    }
    (*env)->SetByteArrayRegion(env, out, 0, len, data);
    /* JNI_ABORT: the caller's array keeps its original bytes */
    (*env)->ReleaseByteArrayElements(env, src, data, JNI_ABORT);
    return out;
}

/* The cipher keeps no state, so nothing is taken from the context. */
JNIEXPORT void JNICALL Java_com_qq_ishare_utility_NativeEncyp_init(JNIEnv *env, jobject self, jobject context)
{
}

JNIEXPORT jbyteArray JNICALL Java_com_qq_ishare_utility_NativeEncyp_encyp(JNIEnv *env, jobject self, jbyteArray key, jbyteArray source)
{
    return crypt(env, key, source);
}

JNIEXPORT jbyteArray JNICALL Java_com_qq_ishare_utility_NativeEncyp_decyp(JNIEnv *env, jobject self, jbyteArray key, jbyteArray source)
{
    return crypt(env, key, source);
}

JNIEXPORT jbyteArray JNICALL Java_com_qq_ishare_utility_NativeEncyp_getDefaultKey(JNIEnv *env, jobject self)
{
    jbyteArray key = (*env)->NewByteArray(env, sizeof(default_key));
    if (key != NULL)
        (*env)->SetByteArrayRegion(env, key, 0, sizeof(default_key), (const jbyte *) default_key);
    return key;
}
