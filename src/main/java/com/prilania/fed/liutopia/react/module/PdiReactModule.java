/*
 * Lets JS open a delivery-time picker on the current AppCompatActivity and get the chosen range
 * back as a map with startTime and endTime.
 */
package com.prilania.fed.liutopia.react.module;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.prilania.fed.liutopia.pdi.view.dialog.SelectDeliveryTimeDialog;

public class PdiReactModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "PdiReactModule";

    public PdiReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void showSelectDeliveryTimeDialog(Promise promise) {
        // The instanceof test is also false when there is no current activity, so this covers a
        // null activity as well.
        if (!(getCurrentActivity() instanceof AppCompatActivity)) {
            promise.reject("当前页面不可用");
            return;
        }

        SelectDeliveryTimeDialog selectDeliveryTimeDialog = SelectDeliveryTimeDialog.newInstance();
        selectDeliveryTimeDialog.show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager(), "SelectDeliveryTimeDialog");
        // Nothing here rejects once the dialog is shown; the promise settles only when the
        // listener reports a chosen time.
        selectDeliveryTimeDialog.setOnSelectDeliveryTimeListener(new SelectDeliveryTimeDialog.OnSelectDeliveryTimeListener() {
            @Override
            public void onSelectDeliveryTime(String startTime, String endTime) {
                WritableMap map = Arguments.createMap();
                map.putString("startTime", startTime);
                map.putString("endTime", endTime);
                promise.resolve(map);
            }
        });
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
