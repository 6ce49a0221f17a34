/*
 * Shows a list of photos loaded from URL strings through GlideUtils, one image per cell.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.db.R;

import java.util.List;

public class UrgeHistoryFollowPicAdapter extends RecyclerView.Adapter<UrgeHistoryFollowPicAdapter.MyViewHolder> {

    private List<String> mDataList;
    private Context mContext;

    public UrgeHistoryFollowPicAdapter(List<String> followUpPicList) {
        // The caller's list is kept as given, not copied; the adapter has no methods to change it
        // and sends no change notifications.
        this.mDataList = followUpPicList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent and is reused by onBindViewHolder for image loading,
        // so binding relies on a holder having been created first.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_urge_history_follow_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GlideUtils.getInstance().setUrlImage(mContext, mDataList.get(position), holder.mIvFollowPic);
    }

    @Override
    public int getItemCount() {
        // An empty URL list gives zero cells.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvFollowPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIvFollowPic = (ImageView) itemView.findViewById(R.id.iv_follow_pic);                           // 跟进记录图片
        }
    }

}
