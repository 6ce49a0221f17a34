/*
 * Shows delivery-pipeline entries in a two-column vertical grid backed by a
 * DataDeliveryNoteAdapter. It also keeps the last list it was given. initView must run before
 * initData, which configures the RecyclerView that initView found. loadData needs the adapter that
 * initData creates, and the adapter shows at most six entries.
 */
package com.prilania.fed.liutopia.db.view.home.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DeliverPipelineDetail;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.DataDeliveryNoteAdapter;
import com.prilania.fed.liutopia.db.view.widget.DataItemDecoration;

import java.util.List;

public class DataDeliveryNoteFragment extends BaseAppFragment {
  
  /**
   * Despite its name, this holds the rv_data_delivery_note list from this fragment's layout.
   */
  private RecyclerView mRvCriticalMission;
  
  private DataDeliveryNoteAdapter mDataDeliveryNoteAdapter;
  
  /**
   * Holds the list last passed to loadData. The adapter copies the elements into its own list, so
   * later changes here reach the grid only when loadData runs again.
   */
  private List<DeliverPipelineDetail> mDeliverPipelineDetail;
  
  public static DataDeliveryNoteFragment newInstance() {
    DataDeliveryNoteFragment fragment = new DataDeliveryNoteFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }
  
  @Override
  protected IPresenter createPresenter() {
    return null;
  }
  
  @Override
  public int setLayoutId() {
    return R.layout.fragment_data_delivery_note;
  }
  
  @Override
  public void initView(View view, Bundle savedInstanceState) {
    mRvCriticalMission = mView.findViewById(R.id.rv_data_delivery_note);
  }
  
  @Override
  public void initData(Bundle savedInstanceState) {
    mDataDeliveryNoteAdapter = new DataDeliveryNoteAdapter();
    mRvCriticalMission.setLayoutManager(
        new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
    mRvCriticalMission.setAdapter(mDataDeliveryNoteAdapter);
    // The leading 2 matches the grid's span count of 2; keep them equal if the column count
    // changes.
    mRvCriticalMission.addItemDecoration(
        new DataItemDecoration(2, 0, 8, 8, 0));
  }
  
  @Override
  public void setData(Object data) {
  }
  
  public void loadData(List<DeliverPipelineDetail> deliverPipeline) {
    this.mDeliverPipelineDetail = deliverPipeline;
    // Replaces the adapter's contents wholesale, so an empty list leaves the grid blank.
    mDataDeliveryNoteAdapter.clearData(mDeliverPipelineDetail);
  }
}
