/*
 * Binds communication records to rows in the outer list. Each row shows the bill code, contents,
 * formatted creation time and creator. It also has an audio control that appears only when the
 * record has a call id, and a nested four-column staggered grid of image URLs backed by
 * DbCommunicationPicAdapter. clearData replaces the data set for a first page and addAllData
 * appends later pages. Audio and row clicks go to the registered OnItemClickListener.
 */
package com.prilania.fed.liutopia.db.view.record.communicate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.CommunicateRes;
import com.prilania.fed.liutopia.db.view.widget.SpaceItemDecoration;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DbCommunicateRecordAdapter extends RecyclerView.Adapter<DbCommunicateRecordAdapter.ViewHolder> {

    /**
     * The list is created here and never reassigned, so clearData and addAllData can change it
     * without a null check.
     */
    private List<CommunicateRes> mDataList = new ArrayList<>();
    private Context mContext;

    private DbCommunicationPicAdapter mDbCommunicationPicAdapter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Replaces the contents with datas. A null or empty argument leaves the adapter empty, and the
     * whole list is redrawn.
     */
    public void clearData(List<CommunicateRes> datas) {
        if (!CheckUtils.isEmpty(mDataList)) mDataList.clear();
        if (!CheckUtils.isEmpty(datas)) mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAllData(List<CommunicateRes> datas) {
        // An empty page adds nothing and sends no change notification.
        if (CheckUtils.isEmpty(datas)) return;
        mDataList.addAll(datas);
        // The inserted range starts at the old size. For example, with 10 rows plus 10 new ones,
        // size becomes 20 and the range is start 10, count 10.
        notifyItemRangeInserted(mDataList.size() - datas.size(), datas.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(Object object);

        void onPlayMusic(String taskId);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is kept for inflation here; bound rows do not use it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_db_communicate_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommunicateRes communicateRes = mDataList.get(position);
        holder.mTvOrderNum.setText(communicateRes.getBillCode());
        holder.mTvCommunicationDesc.setText(communicateRes.getContents());
        // The creation time is a long timestamp turned into display text by DateUtils.
        holder.mTvCreateTime.setText(DateUtils.timeStampToDateStr(communicateRes.getCreateTimeLong()));
        holder.mTvCreatePerson.setText(communicateRes.getCreateUserName());
        // GONE removes the audio control from the layout entirely for records with no call id,
        // rather than leaving a blank gap.
        holder.mLlAudioPlay.setVisibility(CheckUtils.isEmpty(communicateRes.getCallId()) ? View.GONE : View.VISIBLE);
        // A new image adapter is built on every bind from that record's URL list. The field only
        // ever holds the most recently bound one.
        mDbCommunicationPicAdapter = new DbCommunicationPicAdapter(communicateRes.getFileUrlList());
        // The layout manager is replaced on each bind with a four-span vertical staggered grid.
        holder.mRvImage.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // recycled holders already carry the decoration
        if (holder.mRvImage.getItemDecorationCount() == 0) {
            holder.mRvImage.addItemDecoration(new SpaceItemDecoration(4, 1, 0, 1, 0));
        }
        holder.mRvImage.setAdapter(mDbCommunicationPicAdapter);
        // Listeners are set again on every bind, so a recycled holder captures the record at its
        // new position instead of the one it showed before.
        holder.mLlAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnItemClickListener != null) {
                    // The record's call id is passed as the taskId of onPlayMusic.
                    mOnItemClickListener.onPlayMusic(communicateRes.getCallId());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Row clicks always report null rather than the clicked record.
                if (mOnItemClickListener != null) mOnItemClickListener.OnItemClick(null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A safe count: an empty data list yields 0.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Caches the row's child views once per inflated layout so binding does not search the view
     * tree again.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView mRvImage;
        private TextView mTvOrderNum;
        private TextView mTvCommunicationDesc;
        private TextView mTvCreateTime;
        private TextView mTvCreatePerson;
        private LinearLayout mLlAudioPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            mRvImage = itemView.findViewById(R.id.rv_image);
            mTvOrderNum = itemView.findViewById(R.id.tv_order_num);
            mTvCommunicationDesc = itemView.findViewById(R.id.tv_communication_desc);
            mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
            mTvCreatePerson = itemView.findViewById(R.id.tv_create_person);
            mLlAudioPlay = itemView.findViewById(R.id.ll_audio_play);
        }
    }

}
