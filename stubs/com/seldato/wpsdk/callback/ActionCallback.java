// Stand-in for the work-phone service SDK's (com.seldato.wpsdk) device event callback.
package com.seldato.wpsdk.callback;

public interface ActionCallback {

    void onStart();

    void onStop();

    void onFinish();
}
