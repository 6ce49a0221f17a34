/*
 * Shows a list of strings as toggleable chips in a wrapping flexbox RecyclerView and tracks which
 * ones are selected. setData hands the full list and the initially selected subset to
 * LabelAdapter, which builds one MyIntent per string with its selected flag. Tapping a chip flips
 * that flag, adds or removes its name in the selected list, and redraws only that row.
 * getSelectedDatas returns the adapter's own list instance, so a list obtained earlier keeps
 * changing with later taps.
 */
package com.prilania.fed.liutopia.db.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectIntentLabelWidget extends FrameLayout {
    private RecyclerView mRvLabel;
    private LabelAdapter mLabelAdapter;

    public SelectIntentLabelWidget(Context context) {
        this(context, null);
    }

    public SelectIntentLabelWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectIntentLabelWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this widget as the root attaches the layout, which is what lets
        // findViewById on the next line find rv_label.
        inflate(getContext(), R.layout.layout_label_widget, this);
        mRvLabel = findViewById(R.id.rv_label);
        mLabelAdapter = new LabelAdapter();
        // Same flexbox setup, with the same two values, as the nested chip lists in the filter
        // title adapters.
        FlexboxLayoutManager flexbox = new FlexboxLayoutManager(getContext());
        flexbox.setFlexDirection(0);
        flexbox.setFlexWrap(1);
        mRvLabel.setLayoutManager(flexbox);
        mRvLabel.setAdapter(mLabelAdapter);
    }

    /**
     * An empty or null data list is ignored by the adapter, so the previous chips and selection
     * stay. A null selectedDatas means nothing starts selected.
     */
    public void setData(List<String> data,List<String> selectedDatas){
        mLabelAdapter.setData(data,selectedDatas);
    }

    /**
     * This is the adapter's own list, not a copy.
     */
    public List<String> getSelectedDatas(){
        return mLabelAdapter.getSelectedDatas();
    }


    /**
     * Rows come from mDataList, and mSelectedDatas holds the names that are currently selected.
     * The two lists are kept in step by setData and by the click handler.
     */
    public static class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
        private List<String> mDatas=new ArrayList<>();
        private List<String> mSelectedDatas =new ArrayList<>();
        /**
         * Holds one MyIntent per input string, in input order; this list drives the row count and
         * the binding.
         */
        private List<MyIntent> mDataList=new ArrayList<>();

        /**
         * Set in onCreateViewHolder and read in onBindViewHolder to resolve colors, which works
         * because a holder is always created before it is bound.
         */
        private Context mContext;

        private OnItemClickListener mOnItemClickListener;

        public List<String> getSelectedDatas(){
            return mSelectedDatas;
        }

        /**
         * Example: list [a,b,c] with selected [b,x] gives rows a=false, b=true, c=false.
         * mSelectedDatas then holds b and x, so getSelectedDatas also returns x even though no
         * chip shows it. If a string appears twice in list, both of its chips start selected.
         */
        public void setData(List<String> list,List<String> selectedDatas) {
            if(CheckUtils.isEmpty(list)){
                return;
            }
            mDatas.clear();
            mSelectedDatas.clear();
            mDataList.clear();
            mDatas.addAll(list);
            if (selectedDatas != null){
                mSelectedDatas.addAll(selectedDatas);
            }
            for (String string : list) {
                MyIntent myIntent = new MyIntent();
                myIntent.setName(string);
                myIntent.setSelected(false);
                // Linear scan of the selected names for each item, so the cost is list size times
                // selected size.
                for (String time : mSelectedDatas) {
                    if (time.equals(string)){
                        myIntent.setSelected(true);
                    }
                }
                mDataList.add(myIntent);
            }
            // Every row object was replaced, so the whole list is redrawn.
            notifyDataSetChanged();
        }

        @Override
        public LabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            mContext=parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_intent_label, parent, false);
            LabelAdapter.ViewHolder viewHolder=new LabelAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final LabelAdapter.ViewHolder holder, final int position) {
            // The MyIntent is captured by the listener, and the toggle mutates it directly, so the
            // new state survives rebinding and recycling.
            final MyIntent data=mDataList.get(position);

            holder.mTvLabel.setText(data.name);
            if (data.isSelected()){
                holder.itemView.setBackgroundResource(R.drawable.bg_f1f5fe_corner_40);
                holder.mTvLabel.setTextColor(ContextCompat.getColor(mContext,R.color.blue_2D4BE2));
            }else {
                holder.mTvLabel.setTextColor(ContextCompat.getColor(mContext,R.color.gary_9DA0B5));
                holder.itemView.setBackgroundResource(R.drawable.bg_white_ced2e0_corner_40);
            }
            // A new listener is set on every bind and replaces the previous one, so a recycled
            // view always acts on the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the handler body for click instrumentation.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (data.isSelected()){
                        data.setSelected(false);
                        // remove(Object) drops only the first equal entry, so a name that was
                        // passed in twice stays selected in the list once.
                        mSelectedDatas.remove(data.getName());
                        // Uses the position captured at bind time. This stays valid because rows
                        // change only through setData, which redraws everything.
                        notifyItemChanged(position);
                    }else {
                        data.setSelected(true);
                        mSelectedDatas.add(data.getName());
                        notifyItemChanged(position);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvLabel;

            public ViewHolder(View view) {
                super(view);
                mTvLabel =view.findViewById(R.id.tv_label);
            }
        }


        /**
         * One chip's state: its label text and whether it is selected.
         */
        static class MyIntent{
            public MyIntent() {
            }

            public MyIntent(String name, boolean isSelected) {
                this.name = name;
                this.isSelected = isSelected;
            }

            private String name;
            private boolean isSelected;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }


}
