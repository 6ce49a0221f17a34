/*
 * Frame that hosts a RecyclerView of text labels, laid out by a FlexboxLayoutManager in rows that
 * wrap to a new line when full. The one- and two-argument constructors lead to the three-argument
 * one, which builds the list and its adapter in code. setData passes each new list of strings
 * straight to that adapter.
 */
package com.prilania.fed.liutopia.db.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.liutopia.db.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only text labels of a bill, laid out in wrapping rows.
 */
public class LabelWidget extends FrameLayout {

    private LabelAdapter mLabelAdapter;

    public LabelWidget(Context context) {
        this(context, null);
    }

    public LabelWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView rvLabel = new RecyclerView(context);
        // The list fills the frame's width and wraps its height, so the widget grows with the
        // number of label rows.
        addView(rvLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // Row direction with wrapping places labels left to right and starts a new line when the
        // next label would not fit.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        rvLabel.setLayoutManager(flexboxLayoutManager);
        mLabelAdapter = new LabelAdapter();
        rvLabel.setAdapter(mLabelAdapter);
    }

    public void setData(List<String> datas) {
        mLabelAdapter.setData(datas);
    }

    static class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {

        private final List<String> mDatas = new ArrayList<>();

        /**
         * Clears the old labels before copying the given list. A null list leaves the widget
         * empty, and notifyDataSetChanged rebinds all rows.
         */
        void setData(List<String> datas) {
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_item_label, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTvLabel.setText(mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvLabel;

            ViewHolder(View itemView) {
                super(itemView);
                mTvLabel = itemView.findViewById(R.id.tv_label);
            }
        }
    }
}
