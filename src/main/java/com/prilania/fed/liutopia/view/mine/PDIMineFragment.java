/*
 * Profile screen that loads the signed-in user for the "saos-pdi-api" service. It fills the name,
 * avatar letter, phone, department, job and current system, and it also listens for results of the
 * app upgrade check. No presenter is used; the fragment makes its requests itself. The request and
 * the version check both finish later on the main thread. Their callbacks write to views that
 * findView binds in initView, so those views must be bound before any result arrives.
 */
package com.prilania.fed.liutopia.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.account.manager.AccountDataManager;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.account.model.UserInfoRes;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.manager.UpgradeSingleton;
import com.prilania.fed.liutopia.manager.upgrade.AppUpgradeRes;
import com.prilania.fed.liutopia.manager.upgrade.IUpgradeListener;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.pdi.model.res.SystemRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PDIMineFragment extends BaseAppFragment implements IUpgradeListener {

    /**
     * Text views bound by findView from fragment_vl_mine; they are null until initView runs.
     */
    private TextView mTvAvatar;
    private TextView mTvName;
    private TextView mTvMobile;
    private TextView mTvVersion;
    private TextView mTvDepartment;
    private TextView mTvCurrentSystem;
    private TextView mTvJob;
    /**
     * Clickable rows for the update check, system switch and settings.
     */
    private LinearLayout mLlUpdate;
    private LinearLayout mLlSystem;
    private LinearLayout mLlSetting;

    @Override
    protected IPresenter createPresenter() {
        // No presenter; the network calls below run from the fragment itself.
        return null;
    }

    @Override
    public void initView(View rootView, Bundle bundle) {
        findView(rootView);
        //切换系统
        mLlSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instrumentation enter and exit calls bracket the handler; this row only
                // records the click.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //检查更新
        mLlUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Starts the upgrade flow with true, the same call haveNewVersion makes
                // automatically.
                UpgradeSingleton.getInstance().starUpgrade(true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mLlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Opens the settings screen through this router path, the same path the VL screen
                // uses.
                ARouter.getInstance().build("/PDI/user/setting")
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // The user request is asynchronous, so the upgrade setup below runs without waiting for
        // it.
        getUserInfo();
        // Registered before checkVersion so that the check's results reach this fragment's
        // callbacks.
        UpgradeSingleton.getInstance().setListener(this);//设置代理监听
        // Selects the PDI upgrade channel; the VL screen passes its own value here.
        UpgradeSingleton.getInstance().initApi(LiUtopiaApplication.getInstance().getApiGateway(), UpgradeSingleton.UpgradeModel.PDI.value);//指定版本更新
        UpgradeSingleton.getInstance().checkVersion();//检测版本更新
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_vl_mine;
    }

    private void findView(View view) {
        mTvAvatar = (TextView) view.findViewById(R.id.tv_avatar);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvMobile = (TextView) view.findViewById(R.id.tv_phone);
        mTvDepartment = (TextView) view.findViewById(R.id.tv_department);
        mTvVersion = (TextView) view.findViewById(R.id.tv_version);
        mTvCurrentSystem = (TextView) view.findViewById(R.id.tv_current_system);
        mTvJob = (TextView) view.findViewById(R.id.tv_job);
        mLlUpdate = (LinearLayout) view.findViewById(R.id.ll_update);
        mLlSystem = (LinearLayout) view.findViewById(R.id.ll_system);
        mLlSetting = (LinearLayout) view.findViewById(R.id.ll_setting);
    }

    /**
     * A null or empty stored token skips the request, and the views keep their layout defaults.
     */
    private void getUserInfo() {
        String token = AccountManger.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Requests on the IO scheduler and delivers on the main thread, which the view updates
        // need.
        AccountDataManager.getInstance().getAccountApi().getUserInfoForServiceName(token, "saos-pdi-api")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<UserInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<UserInfoRes> response) {
                        // The user is cached before the detach check, so the account store is
                        // refreshed even after the screen leaves.
                        AccountManger.getInstance().setUserInfo(response.getData());
                        // Stops before touching any view once the fragment is detached.
                        if (isDetached()) {
                            return;
                        }
                        setUserData(response.getData());
                    }

                    // Failures are dropped; no message is shown and the fields keep their current
                    // text.
                    @Override
                    public void onAmFailed(BaseResponse<UserInfoRes> baseResponse) {

                    }
                });
    }

    private void setUserData(UserInfoRes data) {
        // A success with no body leaves every field unchanged.
        if (data == null) {
            return;
        }
        mTvName.setText(data.getName());
        if (!TextUtils.isEmpty(data.getName())) {
            // The avatar shows the name's first character. A null or empty name skips this line
            // and leaves the avatar's previous text.
            mTvAvatar.setText(data.getName().substring(0, 1));
        }
        mTvMobile.setText(data.getMobile());
        mTvDepartment.setText(data.getDepartmentName());
        mTvJob.setText(getJobName(data));
        mTvVersion.setText("2.10.0");
        // The system name comes from a cache rather than from this response.
        mTvCurrentSystem.setText(getSystemName());
    }

    private String getJobName(UserInfoRes data) {
        if (data == null) {
            return "";
        }
        List<UserInfoRes.RolesBean> roles = data.getRoles();
        // Only the first role counts: for roles [A, B] the result is A's name. Null data, a null
        // list or an empty list all yield "".
        if (data.getRoles() == null || CheckUtils.isEmpty(roles)) {
            return "";
        } else return roles.get(0).getName();
    }

    private String getSystemName() {
        // Returns the cached system's description, or "" when no system is cached.
        SystemRes system = PDIDataManager.getSingleton().getAccountDataCacheHelper().getSystem();
        if (system == null) {
            return "";
        }
        return system.getDescription();
    }

    @Override
    public void noNewVersion(AppUpgradeRes res) {
        // With no newer version, the update row is disabled and the version text is reset.
        mLlUpdate.setEnabled(false);
        mTvVersion.setText("2.10.0");
    }

    @Override
    public void haveNewVersion(AppUpgradeRes res) {
        // Re-enables the row so the user can start the upgrade again, then starts it at once.
        mLlUpdate.setEnabled(true);
        mTvVersion.setText(getString(R.string.upgrade_version));
        if (UpgradeSingleton.getInstance() == null) {
            return;
        }
        UpgradeSingleton.getInstance().starUpgrade(true);
    }

    @Override
    public void canceledUpgrade(int type, AppUpgradeRes res) {
        // A null response is ignored.
        if (res == null) {
            return;
        }
        // Only a cancelled recommended upgrade is reported back, with 0 and the offered version
        // name; other types do nothing.
        if (type == UpgradeSingleton.UpgradeType.recommend.value) {
            UpgradeSingleton.getInstance().cancelRecommendUpgrade(0, res.getVersionName());
        }
    }
}
