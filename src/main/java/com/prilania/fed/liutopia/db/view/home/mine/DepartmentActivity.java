/*
 * Lists departments from the server and saves the one the user taps. initData sets up the toolbar
 * and adapter, registers the activity as the adapter's OnSelectDept and requests the list, and a
 * good response replaces the adapter's rows. onSelect posts the chosen department and closes the
 * screen with a success toast only when the save returns code 0. On any failure the screen stays
 * open with a toast, so another choice can be made. The lifecycle overrides wrap each super call
 * with performance-agent tracing calls.
 */
package com.prilania.fed.liutopia.db.view.home.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DepartmentRes;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 部门
 */
@Route(path = "/db/department/activity")
@NBSInstrumented
public class DepartmentActivity extends DbBaseActivity implements DepartmentAdapter.OnSelectDept {
  /**
   * Trace handle kept public for the performance agent.
   */
  public NBSTraceUnit _nbs_trace;
  private RecyclerView mRvDepartMent;
  private DepartmentAdapter mAdapter;

  /**
   * Only tracing happens here; clicks on departments are handled through onSelect.
   */
  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_department;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // mLiToolBar is inherited from the base activity and must be found here before initData sets
    // its title.
    mLiToolBar = (LiToolBar) findViewById(R.id.tool_bar);
    mRvDepartMent = findViewById(R.id.rv_department);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mLiToolBar.setTitle(R.string.department);
    mLiToolBar.setLeftImage(R.drawable.ic_top_back);
    mAdapter = new DepartmentAdapter();
    mAdapter.setOnSelectDept(this);
    mRvDepartMent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    mRvDepartMent.setAdapter(mAdapter);
    // The list is requested once per initData; there is no refresh afterwards.
    getData();
  }

  private void getData(){
    DBDataManager.getSingleton().getAppApi().getDepartmentList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LiUtopiaRequestListener<List<DepartmentRes>>(){

          @Override
          public void onAmSucceed(@NonNull BaseResponse<List<DepartmentRes>> response) {
            // Null data is treated like an error code, so the adapter never receives null.
            if(response.getData() == null || response.getCode() != 0){
              onAmFailed(response);
              return;
            }
            // clearData ignores an empty list, so an empty response leaves the current rows in
            // place.
            mAdapter.clearData(response.getData());
          }

          @Override
          public void onAmFailed(@NonNull BaseResponse<List<DepartmentRes>> response) {
            ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())?getResources().getString(R.string.no_result):response.getMsg());
          }
        });
  }

  @Override
  public void onSelect(DepartmentRes departmentRes) {
    // Each tap sends its own save request, so taps made before a response arrives send several.
    DBDataManager.getSingleton().getAppApi().saveDepartment(departmentRes)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LiUtopiaRequestListener<Object>() {
          @Override
          public void onAmSucceed(@NonNull BaseResponse<Object> response) {
            if(response.getCode() != 0){
              onAmFailed(response);
              return;
            }
            ToastUtil.shortShow(getResources().getString(R.string.success_text));
            // Closes only after a successful save, returning to whichever screen opened this one.
            finish();
          }

          @Override
          public void onAmFailed(@NonNull BaseResponse<Object> response) {
            // Failure keeps the screen open and shows the server message or no_result.
            ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())?getResources().getString(R.string.no_result):response.getMsg());
          }
        });
  }

  @Override
  protected IPresenter createPresenter() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate and ends after it, so the creation time is measured.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onStop() {
    // The stop is reported before super.onStop runs.
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
