/*
 * Bridges general native actions to JavaScript: closing pages, a small key-value cache, toasts, a
 * loading dialog, media preview, QR scanning, a date-time picker, phone and WPSdk calls, and
 * posting events back through EventBus. Most methods fetch the current activity, return quietly
 * when there is none, and move UI work onto that activity's UI thread. A QR scan spans two steps:
 * startQrScan stores its promise and launches the scanner, and the ActivityEventListener
 * registered in the constructor resolves it when the result comes through onActivityResult. The
 * sendRnEvent methods post on the "RN_EVENT" tag that CommonReactActivity subscribes to.
 */
package com.prilania.fed.liutopia.react.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.ActivityManager;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.imagepicker.preview.ImagePreview;
import com.prilania.fed.liutopia.permission.LiutopiaPermissionHelper;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.scan.ScanQrCodeHelper;
import com.prilania.fed.react.helper.LoadingDialogHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;

import org.simple.eventbus.EventBus;

public class CommonReactModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "CommonReactModule";

    /**
     * Keys read from each map passed to showImageAndVideo.
     */
    private static final String MEDIA_TYPE = "mediaType";
    private static final String MEDIA_PATH = "mediaPath";

    /**
     * Promise of the scan now waiting for a result. It is set when camera permission is granted
     * and cleared once resolved, so only one scan is tracked at a time.
     */
    private Promise mScanPromise;
    /**
     * The loading dialog helper and the activity it was made for; showLoading rebuilds the helper
     * when the current activity differs.
     */
    private LoadingDialogHelper mLoadingDialogHelper;
    private Activity mLoadingActivity;


    public CommonReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // This listener stays on the React context and receives every activity result the host
        // forwards.
        reactContext.addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
                // Only request code 111, the code startQrScan passes, is handled, and only while a
                // scan is pending; all other results pass through untouched.
                if (requestCode == 111 && mScanPromise != null) {
                    String result = ScanQrCodeHelper.getQrCodeResult(data);
                    mScanPromise.resolve(result);
                    // Cleared after resolving so a later result with the same code cannot settle
                    // the promise a second time.
                    mScanPromise = null;
                }
            }

            @Override
            public void onNewIntent(final Intent intent) {

            }
        });
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }


    @ReactMethod
    public void goBack() {
        // Closes only the activity React currently reports; nothing happens when there is none.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    @ReactMethod
    public void goBackPage(final int pangeNum) {
        // The count goes unchanged to ActivityManager, which decides how many open activities to
        // finish.
        ActivityManager.getInstance().finishSpecifyCountActivity(pangeNum);
    }

    @ReactMethod
    public void cacheData(String key, String value) {
        // Empty keys and values are ignored, so storing an empty string cannot clear a key;
        // clearCacheData does that.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        DataCacheSingleton.get().setString(key, value);
    }

    @ReactMethod
    public void clearCacheData(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Clearing writes an empty string instead of removing the key; getCacheData then returns
        // the same empty string it gives for a key never stored.
        DataCacheSingleton.get().setString(key, "");
    }

    @ReactMethod
    public void getCacheData(String key, final Promise promise) {
        // Never rejects: a missing key resolves with the empty default.
        String data = DataCacheSingleton.get().getString(key, "");
        promise.resolve(data);
    }

    @ReactMethod
    public void takeCall(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The dialog is shown on the UI thread, because React methods are not called on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomerHelper.showTakeCallDialog(getCurrentActivity(), phone);
            }
        });
    }

    @ReactMethod
    public void goWechat(final String id, final String brandName) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The second argument joins brandName and id with no separator: brandName "Shop" and id
        // "123" give "Shop123", and a null brandName gives "null123" under Java string
        // concatenation.
        WPSdk.getInstance().addFriend(id, brandName + id, "");
    }

    @ReactMethod
    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.show(msg);
    }

    @ReactMethod
    public void showToastLong(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.longShow(msg);
    }

    @ReactMethod
    public void jumpSelectSystem() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Sets phone_os to -1 before routing to the system-selection screen, then finishes the
        // current page.
        DataCacheSingleton.get().setInt("phone_os", -1);
        ARouter.getInstance().build("/view/account/select_system").navigation();
        activity.finish();
    }

    @ReactMethod
    public void showLoading() {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Bound to the current activity, recreated when that activity changes, and reused
                // otherwise.
                if (mLoadingDialogHelper == null || mLoadingActivity != activity) {
                    mLoadingDialogHelper = new LoadingDialogHelper(activity);
                    mLoadingActivity = activity;
                }
                // While the dialog is already showing, repeated calls do nothing, so a second
                // dialog is never stacked.
                if (!mLoadingDialogHelper.isShowing()) {
                    mLoadingDialogHelper.showLoading();
                }
            }
        });

    }

    @ReactMethod
    public void hideLoading() {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calling hideLoading before any showLoading finds no helper and does nothing.
                if (mLoadingDialogHelper != null) {
                    mLoadingDialogHelper.hideLoading();
                }
            }
        });
    }


    @ReactMethod
    public void requestUserInfo() {
        // Posts an empty payload under tag "GET_USER_INFO"; the subscriber for that tag does the
        // work, and nothing is returned to JavaScript.
        EventBus.getDefault().post("", "GET_USER_INFO");
    }

    @ReactMethod
    public void showImageAndVideo(ReadableArray jsonArray, int pos) {
        Activity activity = getCurrentActivity();
        // Nothing is shown when there is no activity or the list is null or empty.
        if (activity == null || jsonArray == null || jsonArray.size() == 0) {
            return;
        }

        ArrayList<ImagePreview.MediaBean> mediaBeans = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            ReadableMap readableMap = jsonArray.getMap(i);
            // A mediaType of 1 means image and any other number means video, so {mediaPath:
            // "a.mp4", mediaType: 2} becomes a VIDEO bean. JavaScript numbers arrive as doubles,
            // hence getDouble.
            ImagePreview.MediaBean bean = new ImagePreview.MediaBean(readableMap.getString(MEDIA_PATH), readableMap.getDouble(MEDIA_TYPE) == 1 ? ImagePreview.MediaType.IMAGE : ImagePreview.MediaType.VIDEO);
            mediaBeans.add(bean);
        }
        ImagePreview.from(getCurrentActivity())
                .setMediaData(mediaBeans)
                .setPosition(pos)
                .preview();
    }

    @ReactMethod
    public void startQrScan(final Promise promise) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            // Rejects at once when no page is available, so the JavaScript caller is not left
            // waiting.
            promise.reject("当前页面不可用");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The permission check runs on the UI thread. The scan starts only after camera
                // permission is granted, and a denial rejects the promise.
                new LiutopiaPermissionHelper(getCurrentActivity()).checkCapture(new LiutopiaPermissionHelper.ICheckPermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        // Stored before launching so the result listener can find it; a newer
                        // granted scan replaces any older pending promise.
                        mScanPromise = promise;
                        ScanQrCodeHelper.startQrScan(getCurrentActivity(), 111);
                    }

                    @Override
                    public void onPermissionDenied() {
                        promise.reject("未获得相机权限");
                    }
                });
            }
        });

    }

    @ReactMethod
    public void sendRnEvent(final String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // A String payload on tag "RN_EVENT" reaches CommonReactActivity's String subscriber,
        // which sends the named event to JavaScript with no parameters.
        EventBus.getDefault().post(eventName, "RN_EVENT");
    }

    @ReactMethod
    public void sendRnEventWithData(final String eventName, final String data) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Wrapping the event in an EventModel routes it to the other RN_EVENT subscriber, which
        // sends the data under the "data" key; the data may be null or empty.
        EventModel eventModel = new EventModel();
        eventModel.setEventKey(eventName);
        eventModel.setData(data);
        EventBus.getDefault().post(eventModel, "RN_EVENT");
    }

    /**
     * Kept in a field because the submit and cancel listeners below are wired before build()
     * returns, and they must reach the finished picker.
     */
    TimePickerView timePickerView;

    @ReactMethod
    public void showSelectTime(final Promise promise) {
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//结束时间
        Calendar selectedDate = Calendar.getInstance();//选中时间

        // The selectable range is fixed on these two calendars, while selectedDate keeps the
        // current time as the initial choice.
        startDate.set(2000, Calendar.JANUARY, 1);
        endDate.set(2032, Calendar.DECEMBER, 30);

        Activity activity = getCurrentActivity();
        // The instanceof test also rejects a null activity, so no separate null check is needed.
        if (!(activity instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A selection resolves the promise with the chosen time as decimal epoch
                // milliseconds; for example, 1500 ms after the epoch becomes "1500".
                timePickerView = new TimePickerBuilder(getCurrentActivity(), (date, v) -> {
                    promise.resolve(date.getTime() + "");
                }).setLayoutRes(R.layout.dialog_pickerview_time, layoutView -> {
                    View tvFinish = layoutView.findViewById(R.id.btnSubmit);
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                            timePickerView.returnData();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

                    View ivCancel = layoutView.findViewById(R.id.btnCancel);
                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                            timePickerView.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                })
                        .setRangDate(startDate, endDate)
                        .setDate(selectedDate)
                        .setLineSpacingMultiplier(2.8f)
                        .isDialog(false)
                        .setTextXOffset(50, 0, 0, 0, -50, 0)//设置偏移量
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build();

                timePickerView.show();
            }
        });
    }

    /**
     * Payload for sendRnEventWithData: eventKey names the JavaScript event, and data is passed in
     * its "data" field.
     */
    public static class EventModel {
        private String eventKey;
        private String data;

        public String getEventKey() {
            return eventKey;
        }

        public void setEventKey(String eventKey) {
            this.eventKey = eventKey;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
