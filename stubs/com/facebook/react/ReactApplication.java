/*
 * Stand-in for React Native's ReactApplication (the engine of the JS screens is not served here):
 * an Application that owns the app-wide ReactNativeHost.
 */
package com.facebook.react;

public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
