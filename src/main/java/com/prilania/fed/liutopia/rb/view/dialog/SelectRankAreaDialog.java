/*
 * Shows a bottom dialog listing area departments passed in through the constructor, with the one
 * matching the given selected id marked. Tapping a row first notifies the host listener, then
 * moves the mark to that row's dept id and redraws the list. The dialog stays open after a pick,
 * and only the close icon dismisses it. setLayoutId returns the layout resource for the base
 * class.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRankAreaAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SelectRankAreaDialog extends BaseDialogFragment {
    private RecyclerView mRvArea;
    private SelectRankAreaAdapter mAdapter;
    private List<CombatPowerRankOptionsRes.DeptListDTO> mAreas;
    private SelectRankAreaAdapter.OnItemClickListener mOnItemClickListener;
    private String mSelectAreaId;


    /**
     * Leaves mAreas and mSelectAreaId null, so an instance recreated by the framework through this
     * constructor has no areas to show.
     */
    public SelectRankAreaDialog() {
    }

    /**
     * Areas and the selected id are held in fields, not in arguments.
     */
    public SelectRankAreaDialog(List<CombatPowerRankOptionsRes.DeptListDTO> areas,String selectAreaId) {
        this.mAreas = areas;
        this.mSelectAreaId = selectAreaId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvArea = (RecyclerView) view.findViewById(R.id.rv_area);
        mAdapter = new SelectRankAreaAdapter();
        mRvArea.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvArea.setAdapter(mAdapter);
        // Sets the current mark before handing over the list.
        mAdapter.setSelectId(mSelectAreaId);
        mAdapter.setData(mAreas);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mAdapter.setOnItemClickListener(new SelectRankAreaAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CombatPowerRankOptionsRes.DeptListDTO deptListDTO) {
                // The host hears about the pick first, even before the mark moves. A null listener
                // just skips the notification.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, deptListDTO);
                }
                // notifyDataSetChanged redraws every row, so the old mark clears and the new one
                // appears.
                mAdapter.setSelectId(deptListDTO.getDeptId());
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_rank_area_dialog;
    }

    /**
     * Must be set before a row is tapped to receive that pick.
     */
    public void setOnItemClickListener(SelectRankAreaAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
