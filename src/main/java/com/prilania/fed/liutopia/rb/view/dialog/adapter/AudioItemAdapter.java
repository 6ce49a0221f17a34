/*
 * Lays out a call transcript as chat-style rows. A sentence whose channel type is exactly CALLER
 * goes in the product-side bubble, and every other sentence, including one with a null type, goes
 * in the client-side bubble. The list handed to the constructor is kept by reference, so later
 * changes to it show only after the owner notifies the adapter.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AudioRecordRes;

import java.util.List;

public class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.MyViewHolder> {

    private Context mContext;
    private List<AudioRecordRes.Sentences> mDataLists;
    private static final String CALLEE="CALLEE";
    private static final String CALLER="CALLER";

    public AudioItemAdapter(Context context, List<AudioRecordRes.Sentences> dataLists) {

        this.mContext = context;
        this.mDataLists = dataLists;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Replaces the constructor's context with the parent's, and this is the context used to
        // inflate each row.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audio_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        AudioRecordRes.Sentences sentences = mDataLists.get(position);

        // Both bubble containers get a visibility on every bind, because a recycled row may still
        // show the other side's bubble.
        if(CALLER.equals(sentences.getChannelType())){
            holder.mLlAudioClient.setVisibility(View.GONE);
            holder.mLlAudioProduct.setVisibility(View.VISIBLE);
            holder.mTvProductContent.setText(sentences.getText());
        }else{
            holder.mLlAudioClient.setVisibility(View.VISIBLE);
            holder.mLlAudioProduct.setVisibility(View.GONE);
            holder.mTvClientContent.setText(sentences.getText());
        }
    }

    @Override
    public int getItemCount() {

        // A null or empty list gives zero rows, so onBindViewHolder is never reached with such a
        // list.
        return  CheckUtils.isEmpty(mDataLists) ? 0 : mDataLists.size();
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLlAudioClient;
        private LinearLayout mLlAudioProduct;
        private TextView mTvClientContent, mTvProductContent;



        public MyViewHolder(View itemView) {
            super(itemView);

            mLlAudioClient = itemView.findViewById(R.id.ll_audio_client);
            mTvClientContent = itemView.findViewById(R.id.tv_client_content);

            mLlAudioProduct = itemView.findViewById(R.id.ll_audio_product);
            mTvProductContent = itemView.findViewById(R.id.tv_product_content);
        }

    }


}
