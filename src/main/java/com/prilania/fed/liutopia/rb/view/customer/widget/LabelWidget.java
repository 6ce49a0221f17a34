/*
 * Shows a list of strings as read-only label chips that wrap across rows. init builds a
 * RecyclerView with a FlexboxLayoutManager set to row direction with wrapping, so chips flow left
 * to right and start a new line when a row is full. setData hands the strings to LabelAdapter,
 * which copies them into its own list and rebinds all items; each chip shows one string and hides
 * its close icon.
 */
package com.prilania.fed.liutopia.rb.view.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.AllCustomerLabelRes;

import java.util.ArrayList;
import java.util.List;

public class LabelWidget extends FrameLayout {

    private LabelAdapter mLabelAdapter;
    private RecyclerView mRvLabel;

    public LabelWidget(Context context) {
        this(context, null);
    }

    public LabelWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_label_widget, this);
        mRvLabel = findViewById(R.id.rv_label);
        mLabelAdapter = new LabelAdapter();
        // A flexbox layout lets chips of different widths share a row, which a fixed grid would
        // not.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        // flex direction: row
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // flex wrap: wrap
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mRvLabel.setLayoutManager(flexboxLayoutManager);
        mRvLabel.setAdapter(mLabelAdapter);
    }


    /**
     * Each call replaces all current labels; a null list clears them.
     */
    public void setData(List<String> datas) {
        mLabelAdapter.setData(datas);
    }

    public static class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {

        /**
         * Owned by the adapter and never null, since setData copies into it instead of keeping the
         * caller's list.
         */
        private List<String> mDatas = new ArrayList<>();
        private Context mContext;
        private OnItemClickListener mOnItemClickListener;

        public LabelAdapter() {
        }

        public void setData(List<String> datas) {
            // Clearing before copying means a null or empty input leaves no labels, and later
            // changes to the caller's list do not reach the adapter.
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
            notifyDataSetChanged();
        }

        public interface OnItemClickListener {

            void onClick(View view, AllCustomerLabelRes.LabelBean item);

            void onLongClick(View view, AllCustomerLabelRes.LabelBean item);

            void onDeleteLabel(AllCustomerLabelRes.LabelBean item);
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The context comes from the parent at creation time, so it is set before any bind.
            mContext = parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_customer_label, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTvLabel.setText(mDatas.get(position));
            // The shared item layout has a close icon, which is hidden so labels here cannot be
            // removed.
            holder.mIvClose.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTvLabel;
            ImageView mIvClose;

            public ViewHolder(View itemView) {
                super(itemView);
                mTvLabel = itemView.findViewById(R.id.tv_label);
                mIvClose = itemView.findViewById(R.id.iv_close);
            }
        }
    }
}
