/*
 * Single-method listener through which each task hands back its result.
 */
package com.jalsania.apigetway.aesctr;

public interface Callback<T> {
    public abstract void dowork(T result);
}
