/*
 * Adapter for the nested image grid in each communication record row. It loads one URL string into
 * one image view per item through GlideUtils.
 */
package com.prilania.fed.liutopia.db.view.record.communicate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.db.R;

import java.util.List;

public class DbCommunicationPicAdapter extends RecyclerView.Adapter<DbCommunicationPicAdapter.MyViewHolder> {

    private List<String> mDataList;
    private Context mContext;

    public DbCommunicationPicAdapter(List<String> mDataList) {
        // The given list is kept as is, and a null list is allowed.
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured when the first holder is created; binding reuses it for the
        // image load.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_db_communication_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The URL at this position is loaded asynchronously into the row's image view.
        GlideUtils.getInstance().setUrlImage(mContext, mDataList.get(position), holder.mIvFollowPic);
    }

    @Override
    public int getItemCount() {
        // A null or empty URL list gives zero items, so no images are shown for that record.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvFollowPic;

        public MyViewHolder(View view) {
            super(view);
            mIvFollowPic = view.findViewById(R.id.iv_follow_pic);
        }
    }
}
