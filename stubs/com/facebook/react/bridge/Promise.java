/*
 * Stand-in for React Native's Promise: the JS promise a native method settles.
 */
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);

    void reject(String message);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(Throwable throwable);
}
