/*
 * Checks a server for a newer app build, then drives the update dialogs and APK download through
 * AllenVersionChecker. initApi must run first to create the UpgradeApi. checkVersion then fetches
 * an AppUpgradeRes on a new thread, stores it in mAppUpgradeInfo and informs the IUpgradeListener
 * on the main thread. starUpgrade uses that stored result to choose the forced flow, whose dialogs
 * are non-cancelable, or the recommended flow, which can be declined and then skipped for a
 * version cached by cancelRecommendUpgrade. Both info dialogs share mScrollView and mLlDivider
 * with a touch listener that toggles the divider.
 */
package com.prilania.fed.liutopia.manager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allenliu.versionchecklib.AllenVersionChecker;
import com.allenliu.versionchecklib.builder.UIData;
import com.allenliu.versionchecklib.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.jalsania.apigetway.ApiGateway;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.manager.upgrade.AppUpgradeRes;
import com.prilania.fed.liutopia.manager.upgrade.IUpgradeListener;
import com.prilania.fed.liutopia.manager.upgrade.UpgradeApi;
import com.prilania.fed.liutopia.manager.upgrade.UpgradeBaseDialog;
import com.prilania.fed.liutopia.manager.upgrade.VersionCodeUtils;
import com.prilania.fed.liutopia.model.SpCacheUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpgradeSingleton {
    /**
     * Created eagerly when the class is first used, so the constructor reads the application
     * instance at that moment; if that instance is null, initApi returns without building the API.
     */
    private static final UpgradeSingleton ourInstance = new UpgradeSingleton();

    public static UpgradeSingleton getInstance() {
        return ourInstance;
    }

    private UpgradeApi upgradeApi;
    private LinearLayout mLlDivider;
    private ScrollView mScrollView;
    /**
     * Preference key for the version the user declined; starUpgrade reads it and
     * cancelRecommendUpgrade writes it.
     */
    private String SP_KEY_VERSION = "TagVersion";
    private IUpgradeListener mListener;
    /**
     * Installed version name, which isUpgraded compares with the server's versionName.
     */
    private String mVersion;
    private String mUpgradeModel;
    private ApiGateway mApiGateway;
    private Context mContext;

    public UpgradeSingleton() {
        mVersion = VersionCodeUtils.getVerName(LiUtopiaApplication.getInstance());
        mContext = LiUtopiaApplication.getInstance();
    }

    public void setListener(IUpgradeListener listener) {
        this.mListener = listener;
    }

    /**
     * Last usable check result. It stays null until a reply arrives with data, a version name and
     * a URL, and nothing here clears it afterwards.
     */
    private AppUpgradeRes mAppUpgradeInfo;

    /**
     * The API object is built only on the first call, so later calls change the model sent with
     * the next check but keep the first gateway.
     */
    public void initApi(ApiGateway apiGateway, String upgradeModel){
        if (mContext == null){
            return;
        }
        mUpgradeModel = upgradeModel;
        if(upgradeApi == null){
            mApiGateway = apiGateway;
            upgradeApi = mApiGateway.createApi(UpgradeApi.class, mApiGateway.getApiConfig().getDomain());
        }
    }

    /**
     * Needs initApi to have run, because upgradeApi is used directly. The installed versionCode is
     * both sent to the server and compared with the reply.
     */
    public void checkVersion() {
        int versionCode = VersionCodeUtils.getVersionCode(LiUtopiaApplication.getInstance());

        LiUtopiaRequestListener<AppUpgradeRes> requestListener = new LiUtopiaRequestListener<AppUpgradeRes>() {

            @Override
            public void onAmSucceed(BaseResponse<AppUpgradeRes> value) {
                // A reply missing data, versionName or url is handled exactly like a failed
                // request, so mAppUpgradeInfo keeps its old value.
                if (value.getData() == null
                    || value.getData().getVersionName() == null
                    || value.getData().getUrl() == null) {
                    onAmFailed(value);
                    return;
                }

                mAppUpgradeInfo = value.getData();
                if(mListener != null){
                    // Only a strictly higher server code counts. Installed 10 against server 12
                    // calls haveNewVersion, while 12 against 12 calls neither haveNewVersion nor
                    // noNewVersion.
                    if(versionCode < mAppUpgradeInfo.getVersionCode()){
                        mListener.haveNewVersion(value.getData());
                    }
                }
            }

            @Override
            public void onAmFailed(BaseResponse<AppUpgradeRes> value) {
                if(mListener == null){
                    return;
                }

                // getData() may be null here, both for real failures and for incomplete replies
                // passed on from onAmSucceed.
                mListener.noNewVersion(value.getData());
            }

        };

        // The request runs on a fresh thread and the callbacks arrive on the main thread, so
        // listener code can update views.
        upgradeApi.checkUpgrade("liutopia", OS.Android.name, mUpgradeModel, versionCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestListener);
    }


    /**
     * 强制更新
     */
    public void forceUpgrade(String versionName, String desc, String url, String md5) {
        // Unlike recommendUpgrade, no cancel listener is registered here, and both custom dialogs
        // are made non-cancelable.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(UIData.create()
                        .setContent(desc)
                        .setDownloadUrl(url)
                        .setVersion(versionName))
                .setApkName(versionName)
                .setApkFileMD5(md5)
                .setCustomVersionDialogListener(createForceUpgradeInfoDialog())
                .setCustomDownloadingDialogListener(createCustomDownloadingDialog())
        .executeMission(LiUtopiaApplication.getInstance());
    }


    /**
     * 取消更新
     */

    public void cancelUpgrade(){
        // Cancels every mission AllenVersionChecker holds, not just the last one started here.
        AllenVersionChecker.getInstance().cancelAllMission(mContext);
    }

    /**
     * Returns false when no check result exists. Otherwise it returns true when the installed name
     * matches the server's or the update is optional. For example, installed 2.0 against a forced
     * 2.1 gives false, and an optional 2.1 gives true.
     */
    public boolean isUpgraded(){
        if(mAppUpgradeInfo == null){
           return false;
        }
        return (mAppUpgradeInfo.getVersionName().equals(mVersion) || !mAppUpgradeInfo.isForceUpdate());
    }

    /**
     * 推荐更新
     */
    public void recommendUpgrade(String versionName, String desc, String url, String md5) {
        // The cancel listener passes on the library's cancel type with the stored result, which is
        // null if this is called before any successful check.
        AllenVersionChecker.getInstance()
                .downloadOnly(UIData.create().setContent(desc).setDownloadUrl(url).setVersion(versionName))
                .setApkFileMD5(md5)
                .setApkName(versionName)
                .setCustomVersionDialogListener(createRecommendUpgradeInfoDialog())
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(int type) {
                        if(mListener != null){
                            mListener
                                    .canceledUpgrade(type, mAppUpgradeInfo);
                        }
                    }
                })
                .executeMission(LiUtopiaApplication.getInstance());
    }

    /**
     * 发起更新
     */
    public void starUpgrade(boolean isNeedUsingSP) {
        // Without a stored result this only starts a check and shows nothing, so the caller has to
        // call again once the result arrives, for example from haveNewVersion.
        if (mAppUpgradeInfo == null) {
            checkVersion();
            return;
        }
        if (mAppUpgradeInfo.isForceUpdate()) {
            forceUpgrade(mAppUpgradeInfo.getVersionName(), mAppUpgradeInfo.getDesc(), mAppUpgradeInfo.getUrl(), mAppUpgradeInfo.getMd5());
        } else {
            // The cached value is the version the user declined. With isNeedUsingSP true, an
            // optional update carrying that same versionName is not offered again, while a
            // different version still is.
            String cancelVersion = SpCacheUtils.getInstance(mContext).getString(SP_KEY_VERSION, "");
            if (isNeedUsingSP && (cancelVersion.equals(mAppUpgradeInfo.getVersionName()))) {
                return;
            }
            recommendUpgrade(mAppUpgradeInfo.getVersionName(), mAppUpgradeInfo.getDesc(), mAppUpgradeInfo.getUrl(), mAppUpgradeInfo.getMd5());
        }
    }

    /**
     * 强制更新通知界面
     */
    @SuppressLint("StringFormatInvalid")
    private CustomVersionDialogListener createForceUpgradeInfoDialog() {
        // The library calls this to build the version dialog. Each build rebinds mScrollView and
        // mLlDivider to that dialog's views, so the touch listener works on the current dialog.
        return (context, versionBundle) -> {
            UpgradeBaseDialog baseDialog = new UpgradeBaseDialog(context, R.style.base_dialog, R.layout.dialog_upgrade_info);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
            tvTitle.setText(String.format(context.getString(R.string.upgrade_new_version), versionBundle.getVersion()));
            mScrollView = (ScrollView) baseDialog.findViewById(R.id.scroll_view);
            mScrollView.setOnTouchListener(new TouchListenerImpl());
            mLlDivider = (LinearLayout) baseDialog.findViewById(R.id.ll_divider);
            baseDialog.setCanceledOnTouchOutside(false);
            baseDialog.setCancelable(false);
            return baseDialog;
        };

    }

    /**
     * 推荐更新通知界面
     */
    @SuppressLint("StringFormatInvalid")
    private CustomVersionDialogListener createRecommendUpgradeInfoDialog() {
        // Uses the same layout as the forced dialog, except that the cancel view is made visible
        // so the user can decline.
        return (context, versionBundle) -> {
            UpgradeBaseDialog baseDialog = new UpgradeBaseDialog(context, R.style.base_dialog, R.layout.dialog_upgrade_info);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
            tvTitle.setText(String.format(context.getString(R.string.upgrade_new_version), versionBundle.getVersion()));
            TextView tvCancel = (TextView) baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            tvCancel.setVisibility(View.VISIBLE);
            mScrollView = (ScrollView) baseDialog.findViewById(R.id.scroll_view);
            mScrollView.setOnTouchListener(new TouchListenerImpl());
            mLlDivider = (LinearLayout) baseDialog.findViewById(R.id.ll_divider);
            baseDialog.setCanceledOnTouchOutside(false);
            baseDialog.setCancelable(false);
            return baseDialog;
        };

    }

    /**
     * 通知条滚动条，监听器
     */
    private class TouchListenerImpl implements View.OnTouchListener {
        /**
         * Returning false lets the ScrollView keep handling the touch and scroll normally.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    int scrollY = view.getScrollY();
                    int height = view.getHeight();
                    int scrollViewMeasuredHeight = mScrollView.getChildAt(0).getMeasuredHeight();
                    // The divider stays hidden while the content is 20 or fewer pixels from the
                    // top. For example, scrollY 15 hides it and 40 shows it.
                    if (scrollY <= 20) {
                        mLlDivider.setVisibility(View.GONE);
                    } else {
                        mLlDivider.setVisibility(View.VISIBLE);
                    }
                    int off = (scrollViewMeasuredHeight - (scrollY + height));
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return false;
        }
    }

    /**
     * 下载进度对话框
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {

        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The progress argument is not used here; updateUI fills in the bar and the text
                // as the download advances.
                UpgradeBaseDialog baseDialog = new UpgradeBaseDialog(context, R.style.base_dialog, R.layout.dialog_upgrade_download);
                baseDialog.setCanceledOnTouchOutside(false);
                baseDialog.setCancelable(false);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {

                TextView tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = (ProgressBar) dialog.findViewById(R.id.pb);
                pb.setProgress(progress);
                // Formats the progress text with mContext rather than the dialog's own context.
                tvProgress.setText(mContext.getString(R.string.versionchecklib_progress, progress));
            }
        };
    }

    public enum OS {
        /**
         * name is the platform value that checkVersion sends to the server, and Android sends "1".
         */
        iOS(""), Android("1");
        public String name;

        OS(String os) {
            this.name = os;
        }
    }

    public enum UpgradeType {
        recommend(1), force(2),;
        public int value;

        UpgradeType(int upgradeType) {
            this.value = upgradeType;
        }
    }

    public enum UpgradeModel {
        ALL(""), RB("RB"), DB("DB"), VL("VL"), RN("RN"), AB("AB"), PDI("PDI");
        public String value;

        UpgradeModel(String model) {
            this.value = model;
        }
    }

    /**
     *  取消推荐更新
     */
    public void cancelRecommendUpgrade(int expiredTime, String version) {
        // An expiry of zero is replaced with 604800 before it reaches SpCacheUtils.
        expiredTime = (expiredTime == 0) ? 604800 : expiredTime;
        String cancelVersion = SpCacheUtils
                .getInstance(LiUtopiaApplication.getInstance())
                .getString(SP_KEY_VERSION, "");
        // When the same version is already stored, the entry is not rewritten, so its earlier
        // expiry stays in place.
        if(cancelVersion.equals(version)){
            return;
        }

        SpCacheUtils.getInstance(LiUtopiaApplication.getInstance()).
                setString(SP_KEY_VERSION, version, expiredTime);
    }
}
