/*
 * Profile screen showing the user's initial, name, phone, store, position, app version and current
 * system. Three rows open the store picker, system selection or settings. The host fills the
 * screen through loadData after initView has bound the views. Store and system choices are handed
 * off to other screens through routes or the AbFragmentListener, and nothing in this class
 * rewrites the text afterwards.
 */
package com.prilania.fed.liutopia.ab.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.LiutopiaUtils;
import com.prilania.fed.base.view.utils.VersionUtils;
import com.prilania.fed.liutopia.ab.R;
import com.prilania.fed.liutopia.ab.view.home.contract.AbFragmentListener;
import com.prilania.fed.liutopia.account.model.UserInfoRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ABMeFragment extends BaseAppFragment implements View.OnClickListener {
    private TextView mTvCustomerNameFirst;
    private TextView mTvCustomerName;
    private TextView mTvTelephone;
    private TextView mTvDepartment;
    private TextView mTvVersion;
    private TextView mTvPosition;
    private TextView mTvCurrentSystem;

    /**
     * Set by the host. onClick calls it without a null check, so it must be assigned before the
     * current-system row is tapped.
     */
    private AbFragmentListener mAbFragmentListener;

    public void setAbFragmentListener(AbFragmentListener abFragmentListener) {
        mAbFragmentListener = abFragmentListener;
    }

    public ABMeFragment() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_ab_me;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Views are looked up through mView, the root held by the base class, rather than the view
        // parameter.
        mTvCustomerNameFirst = mView.findViewById(R.id.tv_customer_name_first);
        mTvCustomerName = mView.findViewById(R.id.tv_customer_name);
        mTvTelephone = mView.findViewById(R.id.tv_telephone);
        mTvDepartment = mView.findViewById(R.id.tv_department);
        mTvVersion = mView.findViewById(R.id.tv_version);
        mTvCurrentSystem = mView.findViewById(R.id.tv_current_system);
        mTvPosition = mView.findViewById(R.id.tv_position);

        // Only these three rows react to clicks, and each is handled in onClick below.
        mView.findViewById(R.id.rl_department).setOnClickListener(this);
        mView.findViewById(R.id.rl_current_system).setOnClickListener(this);
        mView.findViewById(R.id.rl_setting_system).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object o) {

    }

    /**
     * Must run after initView, because setUserInfo writes to the views found there.
     */
    public void loadData(UserInfoRes userInfoRes, String department, String position) {
        setUserInfo(userInfoRes, department, position);
    }

    private void setUserInfo(UserInfoRes userInfoRes, String department, String position) {
        // Missing user info leaves every field as it was, including version and system name.
        if (CheckUtils.isEmpty(userInfoRes)) {
            return;
        }
        if (!CheckUtils.isEmpty(userInfoRes.getName())) {
            // Uses the first character of the name as an initial, so "Alex" becomes "A". The empty
            // check keeps substring from failing on an empty name.
            mTvCustomerNameFirst.setText(userInfoRes.getName().substring(0, 1));
        }

        // Name, phone, store and position are written even when empty, which clears any older
        // text.
        mTvCustomerName.setText(userInfoRes.getName());
        mTvTelephone.setText(userInfoRes.getMobile());
        mTvDepartment.setText(department);
        mTvPosition.setText(position);
        mTvVersion.setText(VersionUtils.getVerName(getContext()));
        mTvCurrentSystem.setText(LiutopiaUtils.getSystemName());

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        int id = view.getId();
        if (id == R.id.rl_department) {
            // Opens ABDepartmentActivity, which declares this route path.
            ARouter.getInstance().build("/ab/department/activity").navigation();
        } else if (id == R.id.rl_current_system) {
            mAbFragmentListener.jumpSelectSystem();
        } else if (id == R.id.rl_setting_system) {
            // Routes to the settings screen by path string.
            ARouter.getInstance().build("/ab/setting/activity").navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
