/*
 * Callback that receives the outcome of a key-suite request: the typed response on success, or a
 * response of any payload type on failure.
 */
package com.jalsania.apigetway.listener;

import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.base.BaseResponse;

public interface ApiGetwayListener {

    void onSucceed(BaseResponse<KeySuiteRes> keySuiteResBaseResponse);

    void onFailed(BaseResponse<?> keySuiteResBaseResponse);
}
