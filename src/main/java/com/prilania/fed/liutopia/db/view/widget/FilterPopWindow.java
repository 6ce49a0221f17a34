/*
 * Builds a full-width popup listing filter options in a grid and reports the tapped option's value
 * and label to a listener. Builder collects the column count, background, data and listener;
 * build() inflates the layout and wires a RecyclerView with an OptionAdapter; createPop() then
 * wraps the inflated content in a FilterPopWindow. The builder keeps the popup it created so a tap
 * on the outer container can dismiss it, and the adapter keeps one selected position that marks
 * the tapped row.
 */
package com.prilania.fed.liutopia.db.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup with one choice of a filter laid out as a grid; a tap reports the option's value and label.
 */
public class FilterPopWindow extends PopupWindow {

    public interface OnFilterItemClickListener {
        void onFilterItemClick(String filterCode, String filterLabel);
    }

    /**
     * Width matches the parent and height wraps the given content view, which must already be
     * inflated.
     */
    public FilterPopWindow(Context context, View view) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    /**
     * Call order: the setters, then build(), then createPop().
     */
    public static class Builder {
        private final Context context;
        /**
         * Values below 1 are raised to 1 when the grid is built, so a zero or negative count gives
         * a single column.
         */
        private int columnCount = 1;
        /**
         * A color resource id, applied as the grid's background resource in build().
         */
        private int colorBg = android.R.color.white;
        private List<FilterModel> listData;
        private OnFilterItemClickListener mListener;
        private LinearLayout contentView;
        /**
         * Stays null until createPop() returns a popup; the container's tap handler checks it, so
         * a tap before then does nothing.
         */
        private FilterPopWindow mPopWindow;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public Builder setDataSource(List<FilterModel> listData) {
            this.listData = listData;
            return this;
        }

        public Builder setColorBg(int colorBg) {
            this.colorBg = colorBg;
            return this;
        }

        public Builder setOnFilterItemClickListener(OnFilterItemClickListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * Must run before createPop(), which uses the contentView inflated here; setter values are
         * read at this point, so values set afterwards do not reach the grid.
         */
        public Builder build() {
            View menuView = LayoutInflater.from(context).inflate(R.layout.layout_filt_auto_pop, null);
            contentView = menuView.findViewById(R.id.ll_pop);
            contentView.setOnClickListener(v -> {
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            });
            RecyclerView recyclerView = menuView.findViewById(R.id.rv_filter_pop);
            recyclerView.setBackgroundResource(colorBg);
            recyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, columnCount)));
            // The adapter copies the list, so later changes to the caller's list do not show in
            // the grid.
            recyclerView.setAdapter(new OptionAdapter(listData, mListener));
            return this;
        }

        /**
         * Returns null, with a toast, when there is nothing to choose from.
         */
        public FilterPopWindow createPop() {
            // An empty or null list is still inflated by build(), but here it yields a toast and
            // no popup.
            if (listData == null || listData.size() == 0) {
                Toast.makeText(context, "没有筛选条件", Toast.LENGTH_SHORT).show();
                return null;
            }
            mPopWindow = new FilterPopWindow(context, contentView);
            return mPopWindow;
        }
    }

    static class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.MyViewHolder> {
        private final List<FilterModel> mDataList = new ArrayList<>();
        private final OnFilterItemClickListener mListener;
        /**
         * -1 means no row selected yet; each tap replaces it, so at most one row is marked
         * selected.
         */
        private int mSelected = -1;

        OptionAdapter(List<FilterModel> list, OnFilterItemClickListener listener) {
            if (list != null) {
                mDataList.addAll(list);
            }
            mListener = listener;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_auto_options, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            FilterModel model = mDataList.get(position);
            holder.mTvOption.setText(model.getLabel());
            holder.mTvOption.setSelected(position == mSelected);
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the row is tapped, and notifyDataSetChanged rebinds
                // every row so the previous choice loses its selected state.
                mSelected = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onFilterItemClick(model.getValue(), model.getLabel());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        static class MyViewHolder extends RecyclerView.ViewHolder {
            TextView mTvOption;

            MyViewHolder(View itemView) {
                super(itemView);
                mTvOption = itemView.findViewById(R.id.tv_options);
            }
        }
    }
}
