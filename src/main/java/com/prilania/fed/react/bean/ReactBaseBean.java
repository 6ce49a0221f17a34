/*
 * Wraps one payload of any type T, exposed as bean property nativeMap through a single getter and
 * setter.
 */
package com.prilania.fed.react.bean;

import java.io.Serializable;

/**
 * <p>
 * 描述：Rn的Bean
 */
public class ReactBaseBean<T> implements Serializable {
    private T NativeMap;

    public T getNativeMap() {
        return NativeMap;
    }

    public void setNativeMap(T nativeMap) {
        NativeMap = nativeMap;
    }
}
