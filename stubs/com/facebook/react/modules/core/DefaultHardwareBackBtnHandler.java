/*
 * Stand-in for React Native's DefaultHardwareBackBtnHandler: what the host does with a back press
 * JS did not handle.
 */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
