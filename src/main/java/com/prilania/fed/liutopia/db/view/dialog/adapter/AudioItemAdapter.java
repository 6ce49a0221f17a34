/*
 * Renders a list of transcript sentences as chat-style rows, where each sentence fills one of two
 * bubbles in the same item layout. onCreateViewHolder inflates item_audio_layout, and MyViewHolder
 * caches the client and product containers with their text views. onBindViewHolder then picks
 * which container is visible from the sentence's channel type. The list passed to the constructor
 * is held by reference and read on each bind and count.
 */
package com.prilania.fed.liutopia.db.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.AudioRecordRes;

import java.util.List;

/**
 * <p>类名：AudioItemAdapter</p>
 * <p>类描述：音频列表item</p>
 */
public class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Sentences are read by position; a list that CheckUtils reports empty gives zero rows.
     */
    private List<AudioRecordRes.Sentences> mDataLists;
    private static final String CALLER = "CALLER";
    private static final String CALLEE = "CALLEE";


    public AudioItemAdapter(Context context, List<AudioRecordRes.Sentences> dataList) {
        this.mContext = context;
        this.mDataLists = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so inflation uses the hosting
        // view's context.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audio_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       AudioRecordRes.Sentences sentences = mDataLists.get(position);
       // Only the CALLER channel type goes to the product bubble; any other value, including null,
       // falls to the client bubble. Both branches set both visibilities because a recycled holder
       // may still show the other bubble from an earlier row.
       if (CALLER.equals(sentences.getChannelType())) {
           holder.mLlAudioClient.setVisibility(View.GONE);
           holder.mLlAudioProduct.setVisibility(View.VISIBLE);
           holder.mTvProductContent.setText(sentences.getText());
       } else {
           holder.mLlAudioClient.setVisibility(View.VISIBLE);
           holder.mLlAudioProduct.setVisibility(View.GONE);
           holder.mTvClientContent.setText(sentences.getText());
       }
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataLists) ? 0 : mDataLists.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLlAudioClient;
        private TextView mTvClientContent;
        private LinearLayout mLlAudioProduct;
        private TextView mTvProductContent;

        public MyViewHolder(View view) {
            super(view);
            mLlAudioClient = view.findViewById(R.id.ll_audio_client);
            mTvClientContent = view.findViewById(R.id.tv_client_content);
            mLlAudioProduct = view.findViewById(R.id.ll_audio_product);
            mTvProductContent = view.findViewById(R.id.tv_product_content);
        }
    }
}
