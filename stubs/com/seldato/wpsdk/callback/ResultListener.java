// Stand-in for the work-phone service SDK's (com.seldato.wpsdk) automation result callback.
package com.seldato.wpsdk.callback;

public interface ResultListener {

    void onResult(int seq);

    void onError(int seq);
}
