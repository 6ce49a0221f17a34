/*
 * Lists authorized plates in a RecyclerView and keeps one selected index. Tapping a row selects it
 * and redraws every row, so only that row shows the icon and blue text. getData returns the
 * selected plate, or null while nothing is selected. The list passed to the constructor is held by
 * reference, so later changes to it show up after the next notify.
 */
package com.prilania.fed.liutopia.rb.view.drive.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedPlateRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class AuthorizedPlateAdapter extends RecyclerView.Adapter<AuthorizedPlateAdapter.MyViewHolder> {

    private Context mContext;
    private List<AuthorizedPlateRes> mDataList;
    /**
     * -1 means nothing is selected, so the first bind draws every row unselected.
     */
    private int mIndex = -1;

    public AuthorizedPlateAdapter(Context context, List<AuthorizedPlateRes> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    /**
     * Selects a row from code and redraws the whole list. Any negative value clears the selection,
     * and getData then returns null.
     */
    public void setIndex(int index) {
        this.mIndex = index;
        notifyDataSetChanged();
    }

    public AuthorizedPlateRes getData() {
        if (mIndex < 0) {
            return null;
        }
        // Example: with three plates and mIndex 1, this returns the second plate.
        return mDataList.get(mIndex);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_authorized_plate, parent, false);
        MyViewHolder holder = new MyViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        AuthorizedPlateRes data = mDataList.get(position);
        // Example: with mIndex 2, only the row at position 2 shows the icon and gets the blue
        // colour; every other row is hidden and dark.
        holder.mIvAuthorizedPlate.setVisibility(mIndex == position ? View.VISIBLE : View.GONE);
        holder.mTvAuthorizedPlate.setTextColor(mContext.getResources().getColor(mIndex == position ? R.color.blue_2D4BE2 : R.color.black_2B2E3B));
        holder.mTvAuthorizedPlate.setText(data.getCarPlateNo());
        // A new listener is set on every bind and captures that bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Tapping the row that is already selected does nothing; a tap cannot clear a
                // selection.
                if (mIndex == position) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mIndex = position;
                // Rebinding every row is what removes the highlight from the previously selected
                // row.
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that CheckUtils.isEmpty reports as empty yields zero rows without calling size().
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvAuthorizedPlate;
        private TextView mTvAuthorizedPlate;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvAuthorizedPlate = itemView.findViewById(R.id.tv_authorized_plate);
            mIvAuthorizedPlate = itemView.findViewById(R.id.iv_authorized_plate);
        }
    }
}
