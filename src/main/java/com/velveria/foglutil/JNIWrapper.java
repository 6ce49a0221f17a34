/*
 * Exposes fifteen static native methods of the fOpenGLUtils library to Java code; their bodies
 * live in native code, so only the signatures are visible here. The library is loaded once, when
 * the class is first initialized, so the first call to any method triggers the load and every call
 * fails if the library cannot be loaded. Ten of the methods are static synchronized and therefore
 * share the class monitor: a call to one blocks calls to any other synchronized one, while the
 * five unsynchronized methods run without that lock.
 */
package com.velveria.foglutil;

/**
 * Bridge to the native fOpenGLUtils library; method names are bound to the native symbols.
 */
public class JNIWrapper {

    static {
        System.loadLibrary("fOpenGLUtils");
    }

    public static synchronized native String o03d09f586d4bc7760a6cd56da94ba228(String input, String key);

    public static synchronized native String o043d511c04b0137a41feefec7e87e894(String input, String key);

    public static synchronized native String o0bbe030860f8be08b80a03098c72a9f2(String input, byte[] privateKey);

    public static native String o148231fbb4464763098915002b0a623e(String input);

    public static native String o2bb7ff23fd9885ebf6cedfe9a10238fb(String input);

    public static synchronized native byte[] o2e440f41899f0d539ddb47ae2e09d644(String cipherText, String sessionKey);

    public static synchronized native String o46ad9003a393fa336eb98c34f1d89b9b(String input, String key);

    public static synchronized native String o9863c14dd3b5a77892abcb948ab83a92(String input, String key);

    public static synchronized native String ob1442c25d95552a50643bd0ecd85695b(String input, String key);

    public static native boolean obcfdd804a0ec938a1984bfd973089948(String payload, String publicKey, String signature);

    public static synchronized native String[] obf59c6facd202b526ec3767b039023fe(String clearText, String splitChar, String encoding,
            String cryptoKey);

    public static synchronized native String ocdac4b8a6d6186312b623232e05c1d03(String type, String prefix, String salt);

    public static native String od0891fc3d4990c1e61a7ccb0fa5dd4ce();

    public static synchronized native boolean oe1e991556490cf04c0370f36a07ee3d1(String authorization, String secret, String iv,
            String requestMethod, String payload);

    public static native void of9bac8ee89a7db332db3f55dc801d073(String uuid);
}
