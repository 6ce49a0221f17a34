/*
 * Application entry that wires networking and services at start-up. onCreate registers the
 * activity-stack callbacks and starts the work-phone SDK and ARouter. It then builds the
 * ApiGateway from the official line in the manifest meta-data, with an optional system-property
 * domain override. Last, it hands that gateway and its domain to each data manager and to
 * tracking. The gateway must exist before initDataManagers, because the managers' create steps
 * need it. The React Native host is built lazily on first request.
 */
package com.prilania.fed.liutopia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.jalsania.apigetway.ApiConfig;
import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.apigetway.listener.ApiGetwayListener;
import com.jalsania.apigetway.utils.ApiUtils;
import com.jalsania.apigetway.utils.DeviceUtil;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.ActivityManager;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.liutopia.BuildConfig;
import com.prilania.fed.liutopia.ab.model.ABDataManager;
import com.prilania.fed.liutopia.account.manager.AccountDataManager;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.model.LiUtopiaDataManager;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.react.ReactApplicationDelegate;
import com.prilania.fed.liutopia.vl.model.VLDataManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.track.LiTrackUtils;
import com.prilania.fed.react.ReactDataManager;
import com.prilania.fed.sdk.bootauth.model.BootAuthDataManager;
import com.seldato.wpsdk.WPApp;

/**
 * The app: picks the backend of its official line, creates the API gateway and hands it to every
 * data manager, starts ARouter, the work-phone service, tracking and the React Native host, and
 * keeps the list of open activities.
 */
public class LiUtopiaApplication extends BaseApplication implements ReactApplication {

    /**
     * Host setting: a base URL that takes the place of the official line's domain (the start and
     * the tests point it at the backend stand-in on this machine).
     */
    public static final String DOMAIN_PROPERTY = "liutopia.domain";

    /**
     * Manifest meta-data key read by getOfficialLine.
     */
    private static final String OFFICIAL_LINE = "OFFICIAL_LINE";

    private static final String TRACK_PROJECT_ID = "liutopia";

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static LiUtopiaApplication sInstance;

    private ApiGateway mApiGateway;

    private ReactNativeHost mReactNativeHost;

    public static LiUtopiaApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below, so code they run can already reach the instance
        // through getInstance.
        sInstance = this;
        // Registered before other setup, so every activity created later is added to
        // ActivityManager's list.
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        WPApp.init(this);
        ARouter.init(this);
        initApiGateway();
        // The domain from the built gateway config is the base URL every data manager and tracking
        // receive.
        String domain = mApiGateway.getApiConfig().getDomain();
        initDataManagers(domain);
        // The last argument is true for every line except prod; for example "test" gives true and
        // "prod" gives false.
        LiTrackUtils.init(this, domain, TRACK_PROJECT_ID, !"prod".equals(getOfficialLine()));
    }

    /**
     * 当前环境: the manifest's OFFICIAL_LINE meta-data (dev, test, ontest or prod), "prod" when it
     * is missing.
     */
    public String getOfficialLine() {
        // Starts at prod. A missing package, missing meta-data bundle or empty value all end as
        // prod. Any other value is returned as is, and initApiGateway's default branch handles
        // values it doesn't match.
        String officialLine = "prod";
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                // getString returns null when the key is absent, and the return below turns that
                // into prod.
                officialLine = ai.metaData.getString(OFFICIAL_LINE);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return !TextUtils.isEmpty(officialLine) ? officialLine : "prod";
    }

    public ApiGateway getApiGateway() {
        return mApiGateway;
    }

    /**
     * The app-wide React Native host (the mine pages of the home screens), made on first use.
     */
    @Override
    public ReactNativeHost getReactNativeHost() {
        // Not synchronized: built once by the first caller and reused after that.
        if (mReactNativeHost == null) {
            mReactNativeHost = new ReactApplicationDelegate(this);
        }
        return mReactNativeHost;
    }

    /**
     * 推送通道: the push service is not part of this app, so the device id is the push id the
     * servers are told.
     */
    public void initCloudChannel(Context context) {
        // Sets the device id only when no push id is held yet, so an existing id is never
        // replaced.
        if (TextUtils.isEmpty(LiUtopiaDataManager.getSingleton().getPushId())) {
            LiUtopiaDataManager.getSingleton().setPushId(DeviceUtil.getDeviceId(context));
        }
    }

    private void initApiGateway() {
        ApiConfig.Builder builder = new ApiConfig.Builder();
        // An empty or absent property keeps the line's built-in domain. When set, it replaces only
        // the selected line's domain.
        String domain = System.getProperty(DOMAIN_PROPERTY);
        // Each line picks its own official number and its own domain setter; for example "dev"
        // calls official(3) and domainDEV. Anything unmatched, prod included, uses official(1) and
        // domain.
        switch (getOfficialLine()) {
            case "test":
                builder.official(2);
                if (!TextUtils.isEmpty(domain)) {
                    builder.domainQA(domain);
                }
                break;
            case "dev":
                builder.official(3);
                if (!TextUtils.isEmpty(domain)) {
                    builder.domainDEV(domain);
                }
                break;
            case "ontest":
                builder.official(4);
                if (!TextUtils.isEmpty(domain)) {
                    builder.domainONTEST(domain);
                }
                break;
            default:
                builder.official(1);
                if (!TextUtils.isEmpty(domain)) {
                    builder.domain(domain);
                }
                break;
        }
        mApiGateway = new ApiGateway(this, builder.build());
        HttpHeaders headers = new HttpHeaders();
        // The app version name goes into the headers passed to create.
        headers.setX_CHJ_APP_Version(BuildConfig.VERSION_NAME);
        mApiGateway.create(headers);
        // 没有密钥套件时先激活
        final ImplApiGetWayPreferencesHelper preferencesHelper = new ImplApiGetWayPreferencesHelper(this);
        // An empty key id triggers activation. On success, ApiUtils stores the returned key suite.
        // On failure nothing is stored, so the key id stays empty and the next onCreate asks
        // again. onCreate doesn't wait on this before building the data managers.
        if (TextUtils.isEmpty(preferencesHelper.getKeyId())) {
            mApiGateway.activationSecurity(new ApiGetwayListener() {
                @Override
                public void onSucceed(BaseResponse<KeySuiteRes> response) {
                    ApiUtils.onKeySuiteData(LiUtopiaApplication.this, response.getData());
                }

                @Override
                public void onFailed(BaseResponse<?> response) {
                }
            });
        }
    }

    private void initDataManagers(String domain) {
        // Each manager gets init before its create call, since the shown createAppApi methods
        // throw without a gateway. All managers share one gateway and one domain.
        BootAuthDataManager.getSingleton().init(this, mApiGateway);
        BootAuthDataManager.getSingleton().createApi(domain);
        LiUtopiaDataManager.getSingleton().init(this, mApiGateway);
        LiUtopiaDataManager.getSingleton().createAppApi(domain);
        // LiUtopiaDataManager builds a second API client from the same domain.
        LiUtopiaDataManager.getSingleton().createAmpApi(domain);
        AccountDataManager.getInstance().init(this, mApiGateway);
        AccountDataManager.getInstance().createAppApi(domain);
        PDIDataManager.getSingleton().init(this, mApiGateway);
        PDIDataManager.getSingleton().createAppApi(domain);
        VLDataManager.getSingleton().init(this, mApiGateway);
        VLDataManager.getSingleton().createAppApi(domain);
        ReactDataManager.getInstance().init(this, mApiGateway);
        ReactDataManager.getInstance().createApi(domain);
        RBDataManager.getSingleton().init(this, mApiGateway);
        RBDataManager.getSingleton().createAppApi(domain);
        DBDataManager.getSingleton().init(this, mApiGateway);
        DBDataManager.getSingleton().createAppApi(domain);
        ABDataManager.getSingleton().init(this, mApiGateway);
        ABDataManager.getSingleton().createAppApi(domain);
    }

    /**
     * Keeps ActivityManager's list of open activities, which sign-out and the back-to-home calls
     * finish.
     */
    private static class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activities are added on create and removed on destroy only, so the list holds every
            // activity between those two points, visible or not.
            ActivityManager.getInstance().addActivity(activity);
        }

        /**
         * The other lifecycle events leave the list unchanged.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Without this removal, destroyed activities would stay in the list.
            ActivityManager.getInstance().removeActivity(activity);
        }
    }
}
