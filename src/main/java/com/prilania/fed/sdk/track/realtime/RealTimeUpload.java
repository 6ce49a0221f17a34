/*
 * Sends one tracking record straight to the log upload API instead of holding it for a later
 * batch. realTimeUp turns the JSON object into a TrackLogBean, adds sdk_data_channel "2" to its
 * device_info JSON, and pushes it through LiTrack's log API. The request runs on the io scheduler
 * and reports back on the Android main thread. Both callbacks are empty and any exception is
 * swallowed, so the caller never learns whether the send succeeded.
 */
package com.prilania.fed.sdk.track.realtime;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.bean.TrackLogBean;
import com.prilania.fed.sdk.track.network.FedTrackRequestListener;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.JSONUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实时 数据上传管理类
 */
@NBSInstrumented
public class RealTimeUpload {

    private static RealTimeUpload realTimeUpload;

    /**
     * Lazily creates the shared instance; synchronized so that concurrent first calls get the same
     * object.
     */
    public static synchronized RealTimeUpload getInstance() {
        try {
            if (realTimeUpload == null) {
                realTimeUpload = new RealTimeUpload();
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return realTimeUpload;
    }


    /**
     * 数据直接实时上报
     */
    public void realTimeUp(JSONObject dataObject) {
        // Nothing is sent when LiTrack has no log API yet or the record is null.
        if (LiTrack.sharedInstance().getLogUpApi() != null && dataObject != null) {
            try {
                // The record is serialized to a string and parsed back into a bean, so it must
                // have fields that JSONUtils can map onto TrackLogBean.
                TrackLogBean trackLogBean = (TrackLogBean) new JSONUtils(NBSJSONObjectInstrumentation.toString(dataObject)).getBean(TrackLogBean.class);
                // device_info must hold a JSON object string; if it does not, the exception is
                // caught below and nothing is sent.
                JSONObject deviceObject = new JSONObject(trackLogBean.getDevice_info());
                deviceObject.put("sdk_data_channel", "2");//发送通道，2 为实时
                trackLogBean.setDevice_info(NBSJSONObjectInstrumentation.toString(deviceObject));
                // subscribeOn moves the network call off the calling thread, and observeOn
                // delivers the empty callbacks on the main thread.
                LiTrack.sharedInstance().getLogUpApi().push(trackLogBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FedTrackRequestListener<Object>() {
                            @Override
                            public void onAmSucceed(FedBaseResponse<Object> result) {
                            }

                            @Override
                            public void onAmFailed(FedBaseResponse<Object> response) {
                            }
                        });
            } catch (Exception ex) {
                // 上报失败时忽略
            }
        }
    }
}
