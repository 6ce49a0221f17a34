/*
 * Forwards each static call to a method, chosen by a fixed name, on a class loaded by name at run
 * time. reflection() loads the class, finds a public method whose parameter types equal the
 * runtime classes of the arguments, invokes it on a new instance and returns the result for the
 * caller to cast. Any exception, including the class being absent, makes reflection return "". The
 * string methods then yield "", the verify methods false and formatDK null.
 */
package com.prilania.fed.sdk.track.network.api;

import java.lang.reflect.Method;

public class FedInternalStub {

    /**
     * Resolved with Class.forName on every call; neither the Class nor the Method is cached.
     */
    private static final String clz = "com.velveria.foglutil.JNIWrapper";

    /**
     * Invokes a public method of the wrapper class by reflection; null arguments become "".
     * Returns "" on any failure.
     */
    private static Object reflection(String methodName, Object... params) {
        try {
            Class<?> classType = Class.forName(clz);
            // For getPriId, varargs passes an empty array, so paramsType is empty and getMethod
            // looks up a no-argument method.
            Class<?>[] paramsType = null;
            if (params != null) {
                paramsType = new Class[params.length];
                for (int i = 0; i < params.length; i++) {
                    // Null becomes "" so getClass() works; this writes into the caller's varargs
                    // array.
                    if (params[i] == null) {
                        params[i] = "";
                    }
                    // Lookup uses exact runtime classes, so every argument must be a String to
                    // match String parameters. That is why callers convert ints with
                    // String.valueOf.
                    paramsType[i] = params[i].getClass();
                }
            }
            Method method = classType.getMethod(methodName, paramsType);
            method.setAccessible(true);
            // A new instance is created through the no-argument constructor on every call.
            return method.invoke(classType.newInstance(), params);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encrypt(String clientData) {
        return (String) reflection("o148231fbb4464763098915002b0a623e", clientData);
    }

    public static String decrypt(String clientData) {
        return (String) reflection("o2bb7ff23fd9885ebf6cedfe9a10238fb", clientData);
    }

    public static String aesCtrDecrypt(String src, String secretKey) {
        return (String) reflection("o0f04c7db140dbe0672f1d9b48b2e273c", src, secretKey);
    }

    public static String aesCtrEncrypt(String src, String secretKey) {
        return (String) reflection("o037e2ad098f5f35397f379ade0d8a1ea", src, secretKey);
    }

    public static String rsaSign(String msg, String priKey) {
        return (String) reflection("o9863c14dd3b5a77892abcb948ab83a92", msg, priKey);
    }

    public static boolean rsaVerify(String msg, String sig, String pubKey, int nid, int useKey) {
        // Boolean.TRUE.equals turns the "" failure value, or any non-Boolean result, into false.
        return Boolean.TRUE.equals(reflection("oe1e991556490cf04c0370f36a07ee3d1", msg, sig, pubKey, String.valueOf(nid), String.valueOf(useKey)));
    }

    public static String hmacSign(String msg, String hmac) {
        return (String) reflection("ob1442c25d95552a50643bd0ecd85695b", msg, hmac);
    }

    public static boolean hmacVerify(String msg, String hmac, String sig) {
        return Boolean.TRUE.equals(reflection("obcfdd804a0ec938a1984bfd973089948", msg, hmac, sig));
    }

    public static String rsaEncrypt(String data, String pubKey, int useKey) {
        return (String) reflection("ocdac4b8a6d6186312b623232e05c1d03", data, pubKey, String.valueOf(useKey));
    }


    public static String rsaDecrypt(String in, String priKey) {
        return (String) reflection("o46ad9003a393fa336eb98c34f1d89b9b", in, priKey);
    }


    public static String[] formatDK(String aLIve, String aLIsv, String needPrivate, String priKey) {
        Object keys = reflection("obf59c6facd202b526ec3767b039023fe", aLIve, aLIsv, needPrivate, priKey);
        // On failure reflection returns "", which is not a String[], so this yields null.
        return keys instanceof String[] ? (String[]) keys : null;
    }

    public static String getPriId() {
        return (String) reflection("od0891fc3d4990c1e61a7ccb0fa5dd4ce");
    }

    public static String environment(int key) {
        return (String) reflection("of9bac8ee89a7db332db3f55dc801d073", String.valueOf(key));

    }

   
}
