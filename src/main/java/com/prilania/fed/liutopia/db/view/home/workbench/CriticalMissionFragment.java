/*
 * Shows key-task entries in a three-column vertical grid. No presenter backs it: the fragment only
 * wires a RecyclerView to a CriticalMissionAdapter, and outside code pushes data in through
 * loadData. initView has to run before initData, because initData uses the RecyclerView that
 * initView finds. loadData relies on initData having already created the adapter.
 */
package com.prilania.fed.liutopia.db.view.home.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.KeyTasksRes;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.CriticalMissionAdapter;
import com.prilania.fed.liutopia.db.view.widget.DataItemDecoration;

import java.util.List;

/**
 * Des 重点任务Fragment
 */
public class CriticalMissionFragment extends BaseAppFragment {
  
  private RecyclerView mRvCriticalMission;
  
  private CriticalMissionAdapter mCriticalMissionAdapter;
  
  public static CriticalMissionFragment newInstance() {
    CriticalMissionFragment fragment = new CriticalMissionFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }
  
  @Override
  protected IPresenter createPresenter() {
    return null;
  }
  
  @Override
  public int setLayoutId() {
    return R.layout.fragment_critical_mission;
  }
  
  @Override
  public void initView(View view, Bundle savedInstanceState) {
    // The lookup goes through the mView field rather than the view parameter passed in.
    mRvCriticalMission = mView.findViewById(R.id.rv_critical_mission);
  }
  
  @Override
  public void initData(Bundle savedInstanceState) {
    mCriticalMissionAdapter = new CriticalMissionAdapter();
    mRvCriticalMission.setLayoutManager(
        new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
    mRvCriticalMission.setAdapter(mCriticalMissionAdapter);
    // The first argument, 3, matches the grid's span count above, so change both together.
    mRvCriticalMission.addItemDecoration(
        new DataItemDecoration(3, 0, 8, 8, 0));
  }
  
  @Override
  public void setData(Object data) {
  }
  
  public void loadData(List<KeyTasksRes> keyTasksRes) {
    // The adapter replaces its contents with this list and shows at most the first 12 entries; an
    // empty list clears the grid.
    mCriticalMissionAdapter.clearData(keyTasksRes);
  }
}
