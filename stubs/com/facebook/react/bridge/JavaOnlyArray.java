/*
 * Stand-in for React Native's JavaOnlyArray: a ReadableArray/WritableArray kept as a plain Java
 * list. Numbers are held as doubles, as JS numbers are.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no equals or hashCode here, unlike the library's JavaOnlyArray, so two arrays holding
 * the same items are unequal.
 */
public class JavaOnlyArray implements WritableArray {

    private final List<Object> mBackingList = new ArrayList<>();

    public JavaOnlyArray() {
    }

    /** Builds an array from values (nested maps and lists become maps and arrays). */
    public static JavaOnlyArray of(Object... values) {
        JavaOnlyArray array = new JavaOnlyArray();
        for (Object value : values) {
            array.mBackingList.add(Arguments.toJsValue(value));
        }
        return array;
    }

    @Override
    public int size() {
        return mBackingList.size();
    }

    @Override
    public boolean isNull(int index) {
        return mBackingList.get(index) == null;
    }

    @Override
    public String getString(int index) {
        return (String) mBackingList.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) mBackingList.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) mBackingList.get(index)).intValue();
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mBackingList.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) mBackingList.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) mBackingList.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        // Nested maps and arrays become HashMap and ArrayList here, whereas the library's
        // JavaOnlyArray returns a plain copy of its list.
        ArrayList<Object> out = new ArrayList<>();
        for (Object value : mBackingList) {
            if (value instanceof ReadableMap) {
                value = ((ReadableMap) value).toHashMap();
            } else if (value instanceof ReadableArray) {
                value = ((ReadableArray) value).toArrayList();
            }
            out.add(value);
        }
        return out;
    }

    @Override
    public void pushNull() {
        mBackingList.add(null);
    }

    @Override
    public void pushString(String value) {
        mBackingList.add(value);
    }

    @Override
    public void pushDouble(double value) {
        mBackingList.add(value);
    }

    @Override
    public void pushInt(int value) {
        mBackingList.add((double) value);
    }

    @Override
    public void pushBoolean(boolean value) {
        mBackingList.add(value);
    }

    @Override
    public void pushMap(ReadableMap value) {
        mBackingList.add(value);
    }

    @Override
    public void pushArray(ReadableArray value) {
        mBackingList.add(value);
    }

    @Override
    public String toString() {
        return mBackingList.toString();
    }
}
