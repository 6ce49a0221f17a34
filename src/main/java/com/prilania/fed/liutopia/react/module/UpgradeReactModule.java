/*
 * Lets JS check for an app update and start it through UpgradeSingleton. checkVersion stores the
 * promise, registers this module as the listener, sets up the API for the RN model and starts the
 * check. The singleton then calls noNewVersion or haveNewVersion, and either one resolves the
 * stored promise. Every callback returns early when there is no stored promise or no current
 * activity.
 */
package com.prilania.fed.liutopia.react.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.manager.UpgradeSingleton;
import com.prilania.fed.liutopia.manager.upgrade.AppUpgradeRes;
import com.prilania.fed.liutopia.manager.upgrade.IUpgradeListener;
import com.prilania.fed.liutopia.manager.upgrade.VersionCodeUtils;

/**
 * RN 升级检测模块
 */
public class UpgradeReactModule extends ReactContextBaseJavaModule implements IUpgradeListener {

    private static final String MODULE_NAME = "UpgradeReactModule";
    /**
     * Replaced on each checkVersion call and not cleared after resolving.
     */
    private Promise mPromise;

    public UpgradeReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void checkVersion(Promise promise) {
        if (promise == null) {
            return;
        }
        if (getCurrentActivity() == null) {
            promise.reject("当前页面不可用");
            return;
        }

        mPromise = promise;
        // Registered before initApi and checkVersion so that the result of this check reaches this
        // module.
        UpgradeSingleton.getInstance().setListener(this);
        UpgradeSingleton.getInstance().initApi(LiUtopiaApplication.getInstance().getApiGateway(), UpgradeSingleton.UpgradeModel.RN.value);
        UpgradeSingleton.getInstance().checkVersion();
    }

    @ReactMethod
    public void startUpgrade() {
        if (getCurrentActivity() == null) {
            return;
        }

        UpgradeSingleton.getInstance().starUpgrade(false);
    }

    @Override
    public void noNewVersion(AppUpgradeRes data) {
        if (mPromise == null || getCurrentActivity() == null) {
            return;
        }

        // JS can tell the two outcomes apart by the value: the installed version name here, the
        // string "1" in haveNewVersion.
        String versionCode = VersionCodeUtils.getVerName(getCurrentActivity());
        mPromise.resolve(versionCode);
    }

    @Override
    public void haveNewVersion(AppUpgradeRes data) {
        if (mPromise == null || getCurrentActivity() == null) {
            return;
        }

        mPromise.resolve("1");
    }

    @Override
    public void canceledUpgrade(int upgradeType, AppUpgradeRes upgradeRes) {
        if (mPromise == null || getCurrentActivity() == null || upgradeRes == null) {
            return;
        }

        // Only recommend-type cancellations are passed on, with 0 and the version name; the stored
        // promise is not settled here.
        if (upgradeType == UpgradeSingleton.UpgradeType.recommend.value) {
            UpgradeSingleton.getInstance().cancelRecommendUpgrade(0, upgradeRes.getVersionName());
        }
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
