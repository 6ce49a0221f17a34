/*
 * Shows a list of strings as labels that wrap onto new lines like a flow layout. init inflates
 * layout_label_widget into this FrameLayout, finds rv_label, and gives it a LabelAdapter and a
 * FlexboxLayoutManager set to row direction with wrapping. setData replaces the adapter's list and
 * redraws it.
 */
package com.prilania.fed.liutopia.db.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.liutopia.db.R;

import java.util.ArrayList;
import java.util.List;

public class IntentLabelWidget extends FrameLayout {
    private RecyclerView mRvLabel;
    private LabelAdapter mLabelAdapter;

    public IntentLabelWidget(Context context) {
        // The constructors chain to the three-argument form, so init runs exactly once whether the
        // view is made from code or from XML.
        this(context, null);
    }

    public IntentLabelWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntentLabelWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_label_widget, this);
        mRvLabel = findViewById(R.id.rv_label);
        mLabelAdapter = new LabelAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        // flex direction: row
        flexboxLayoutManager.setFlexDirection(0);
        // flex wrap: wrap
        flexboxLayoutManager.setFlexWrap(1);
        mRvLabel.setLayoutManager(flexboxLayoutManager);
        mRvLabel.setAdapter(mLabelAdapter);
    }

    public void setData(List<String> list) {
        mLabelAdapter.setData(list);
    }


    public static class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
        /**
         * Starts non-null and is never reassigned; setData copies items into it, so the caller's
         * list is not kept.
         */
        private List<String> mDatas = new ArrayList<>();
        private Context mContext;
        private OnItemClickListener mOnItemClickListener;

        public void setData(List<String> list) {
            mDatas.clear();
            // A null list leaves mDatas empty, so the widget shows no labels.
            if (list != null) {
                mDatas.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // Takes the context from the parent each time a holder is created and uses it to
            // inflate the label item.
            mContext = parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_intent_label, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each label shows the string at the same position in mDatas.
            holder.mTvLabel.setText(mDatas.get(position));

        }


        @Override
        public int getItemCount() {
            // mDatas is never null here, so the count is its size, which is zero after empty or
            // null input.
            return mDatas == null ? 1 : mDatas.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {

        }

        /**
         * Caches the tv_label lookup so binding does not repeat findViewById.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvLabel;

            public ViewHolder(View itemView) {
                super(itemView);
                mTvLabel = itemView.findViewById(R.id.tv_label);
            }
        }
    }
}
