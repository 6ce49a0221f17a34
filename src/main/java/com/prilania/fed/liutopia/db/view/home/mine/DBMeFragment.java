/*
 * Shows the user's profile, which is the name with its first character as a badge, phone,
 * department and position, along with the app version and current system name. initData loads
 * nothing; the host must call loadData, which fetches the user info in the background and fills
 * the views on the main thread. Tapping the department row opens the route that DepartmentActivity
 * declares. Tapping the current-system row hands off to the DbFragmentListener set through
 * setDbFragmentListener.
 */
package com.prilania.fed.liutopia.db.view.home.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.LiutopiaUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.UserInfo;
import com.prilania.fed.liutopia.db.utils.VersionUtils;
import com.prilania.fed.liutopia.db.view.home.contract.DbFragmentListener;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的
 */
@NBSInstrumented
public class DBMeFragment extends BaseAppFragment implements View.OnClickListener {
  private TextView mTvCustomerNameFirst;
  private TextView mTvCustomerName;
  private TextView mTvTelephone;
  private TextView mTvDepartment;
  private TextView mTvPosition;
  private TextView mTvVersion;
  private TextView mTvCurrentSystem;
  /**
   * Host callback, null until setDbFragmentListener runs; it must be set before the current-system
   * row is tapped.
   */
  private DbFragmentListener mDbFragmentListener;

  public void setDbFragmentListener(DbFragmentListener dbFragmentListener) {
    mDbFragmentListener = dbFragmentListener;
  }

  @Override
  public int setLayoutId() {
    return R.layout.fragment_db_me;
  }

  @Override
  public void initView(View v, Bundle savedInstanceState) {
    mTvCustomerNameFirst = mView.findViewById(R.id.tv_customer_name_first);
    mTvCustomerName = mView.findViewById(R.id.tv_customer_name);
    mTvTelephone = mView.findViewById(R.id.tv_telephone);
    mTvDepartment = mView.findViewById(R.id.tv_department);
    mTvPosition = mView.findViewById(R.id.tv_position);
    mTvVersion = mView.findViewById(R.id.tv_version);
    mTvCurrentSystem = mView.findViewById(R.id.tv_current_system);
    mView.findViewById(R.id.rl_department).setOnClickListener(this);
    mView.findViewById(R.id.rl_current_system).setOnClickListener(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  /**
   * Public trigger the host uses to refresh the profile, because initData does no loading.
   */
  public void loadData(){
    getData();
  }

  private void setUserInfo(UserInfo userInfo){
    // A null user leaves whatever text is already shown.
    if(CheckUtils.isEmpty(userInfo)){
      return;
    }
    if(!CheckUtils.isEmpty(userInfo.getEmployeeName())){
      // Guarded because substring(0, 1) throws on an empty name; a two-character name yields its
      // first character as the badge.
      mTvCustomerNameFirst.setText(userInfo.getEmployeeName().substring(0, 1));
    }
    mTvCustomerName.setText(userInfo.getEmployeeName());
    mTvTelephone.setText(userInfo.getEmployeeMobile());
    mTvDepartment.setText(userInfo.getDeptName());
    mTvPosition.setText(userInfo.getEmployeePosition());
    // Version and system name are filled only here, so they stay blank until user info arrives.
    mTvVersion.setText(VersionUtils.getVerName(getContext()));
    mTvCurrentSystem.setText(LiutopiaUtils.getSystemName());
  }

  private void getData(){
    DBDataManager.getSingleton().getAppApi().queryUserInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LiUtopiaRequestListener<UserInfo>(){
          @Override
          public void onAmSucceed(@NonNull BaseResponse<UserInfo> response) {
            // Any non-zero code counts as failure and reuses the failure path.
            if(response.getCode() != 0){
              onAmFailed(response);
              return;
            }
            setUserInfo(response.getData());
          }

          @Override
          public void onAmFailed(@NonNull BaseResponse<UserInfo> response) {
            // Falls back to the no_result string when the server sends no message.
            ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())?getResources().getString(R.string.no_result):response.getMsg());
          }
        });
  }

  @Override
  public void onClick(View v) {
    // The tracking enter and exit calls bracket the handler so the click is recorded.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
    int id = v.getId();
    if (id == R.id.rl_department) {
      // This path matches the @Route on DepartmentActivity.
      ARouter.getInstance().build("/db/department/activity").navigation();

    } else if (id == R.id.rl_current_system) {
      mDbFragmentListener.jumpSelectSystem();
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override
  protected IPresenter createPresenter() {
    return null;
  }

  @Override
  public void setData(Object o) {

  }
}
