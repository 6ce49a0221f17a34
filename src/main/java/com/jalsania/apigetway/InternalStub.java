/*
 * Forwards each crypto and key call to a wrapper class loaded by name, invoking its methods
 * through reflection with every argument passed as a String. Each public method names one wrapper
 * method, turns int arguments into decimal strings and casts the raw result back. Any failure in
 * lookup, instantiation or the call is printed and yields "", which the typed methods turn into
 * "", false or null.
 */
package com.jalsania.apigetway;

import java.lang.reflect.Method;

public class InternalStub {

    private  static final String clz ="com.velveria.foglutil.JNIWrapper";

    /**
     * Finds the method by the runtime classes of the arguments, so a method is found only if its
     * parameters are all String and match the argument count. A new wrapper instance is created on
     * every call.
     */
    private static  Object reflection(String method, Object...args){
        try {
            Class cls = Class.forName(clz);
            Class[] paraClass = null;
            if(null != args) {
                paraClass = new Class[args.length];
                for(int i = 0; i < args.length; i++) {
                    // A null argument is replaced with "" in the caller's array, because getClass
                    // on null would throw; rsaSign(null, ...) therefore passes an empty key.
                    if (null == args[i]){
                        args[i] = "";
                    }
                    paraClass[i] = args[i].getClass();
                }
            }
            Method m = cls.getMethod(method,paraClass);
            m.setAccessible(true);
            return m.invoke(cls.newInstance(),args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been caught and printed.
        return "";
    }

    public static String encrypt(String data) {
        return (String)reflection("o148231fbb4464763098915002b0a623e", data);
    }
    public static String decrypt(String data) {
        return (String) reflection("o2bb7ff23fd9885ebf6cedfe9a10238fb",data);
    }
    public static String aesCtrDecrypt(String aesKey, String data) {
        return (String)reflection("o0f04c7db140dbe0672f1d9b48b2e273c", aesKey, data);
    }
    public static String aesCtrEncrypt(String aesKey, String data) {
        return (String)reflection("o037e2ad098f5f35397f379ade0d8a1ea", aesKey, data);
    }
    public static String rsaSign(String rsaKey, String data) {
        return (String)reflection("o9863c14dd3b5a77892abcb948ab83a92", rsaKey,data);
    }
    /**
     * expireTime and algorithm go as decimal text, so 300 becomes "300". Any result that is not
     * Boolean.TRUE gives false, including the failure value "".
     */
    public static boolean rsaVerify(String data, String sign, String rsaKey, int expireTime, int algorithm) {
        return Boolean.TRUE.equals(reflection("oe1e991556490cf04c0370f36a07ee3d1", data, sign, rsaKey, expireTime + "", algorithm + ""));
    }
    public static String hmacSign(String hmacKey, String data) {
         return (String)reflection("ob166f2e493068e5625a3ec6e721b213f", hmacKey, data);
    }
    public static boolean hmacVerify(String hmacKey, String data, String sign) {
         return Boolean.TRUE.equals(reflection("obf33414b60d889fdc81923c87034137a", hmacKey, data, sign));
    }
    public static String rsaEncrypt(String rsaKey, String data, int algorithm) {
        return (String) reflection("ocdac4b8a6d6186312b623232e05c1d03", rsaKey, data, algorithm + "");
    }
    public static String rsaDecrypt(String data, String rsaKey) {
         return (String) reflection("o46ad9003a393fa336eb98c34f1d89b9b", data, rsaKey);
    }
    public static String[] formatDK(String szo, String rho, String vpn, String drc) {
         Object values = reflection("obf59c6facd202b526ec3767b039023fe", szo, rho, vpn, drc);
         // On failure the "" result is not a String[], so the caller gets null.
         return values instanceof String[] ? (String[]) values : null;
    }
    /**
     * With no arguments, args is an empty array, so the lookup is for a method with no parameters.
     */
    public static String getPriId() {
         return (String)reflection("od0891fc3d4990c1e61a7ccb0fa5dd4ce");
    }
    public static String environment(int env) {
         return (String)reflection("of9bac8ee89a7db332db3f55dc801d073", env + "");
    }
}
