/*
 * Stand-in for React Native's LifecycleEventListener: the host activity's resume, pause and
 * destroy as a native module sees them.
 */
package com.facebook.react.bridge;

public interface LifecycleEventListener {

    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
