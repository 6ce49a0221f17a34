/*
 * Stand-in for React Native's WritableArray: an array a native method fills for JS.
 */
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {

    void pushNull();

    void pushString(String value);

    void pushDouble(double value);

    void pushInt(int value);

    void pushBoolean(boolean value);

    void pushMap(ReadableMap value);

    void pushArray(ReadableArray value);
}
