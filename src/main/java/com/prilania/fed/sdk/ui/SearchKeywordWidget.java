/*
 * Shows a titled group of search keywords as chips wrapped across rows, with an optional clear
 * button and a hot marker for each keyword. Construction inflates the frame layout, finds the
 * list, title and clear button, and gives the list a flexbox layout manager. setKeyWords installs
 * a fresh adapter that inflates each row from the supplied layout id and copies the keywords into
 * its own list. Taps on a row go to OnKeywordSelectListener and taps on the clear button go to the
 * clear listener. Both listener fields are read at tap time, so they may be set before or after
 * the keywords.
 */
package com.prilania.fed.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordWidget extends FrameLayout {
    private RecyclerView rvKeyword;
    private TextView tvTitle;
    private ImageView tvClear;
    private LinearLayout mSearchTitleLl;
    private KeywordAdapter mAdapter;
    /**
     * Row layout read by onCreateViewHolder; setKeyWords overwrites it before creating the
     * adapter. Any layout used must contain tv_keyword and iv_hot, because every row binds both.
     */
    private int mAdapterId =R.layout.item_list_search_keyword;
    private View.OnClickListener clearListener;

    public SearchKeywordWidget(Context context) {
        this(context, null);
    }

    public SearchKeywordWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchKeywordWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_search_keyword, this);

        rvKeyword = (RecyclerView) findViewById(R.id.rv_keyword);
        mSearchTitleLl = (LinearLayout) findViewById(R.id.search_layout_ll);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvClear = (ImageView) findViewById(R.id.iv_clear);

        FlexboxLayoutManager flexBoxLayoutManager = new FlexboxLayoutManager(getContext());
        // Row direction, wrapping onto new lines
        flexBoxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexBoxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        rvKeyword.setLayoutManager(flexBoxLayoutManager);

        // The clear button forwards to clearListener; with none set, the tap is only tracked.
        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (clearListener != null){
                    clearListener.onClick(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The layout id is stored before the new adapter is attached, so every row that adapter
     * creates uses it. keywords must not be null, since setDatas passes it to addAll.
     */
    public void setKeyWords(List<SearchKeyword> keywords,int adapterId) {
        mAdapterId = adapterId;
        mAdapter = new KeywordAdapter();
        rvKeyword.setAdapter(mAdapter);

        if (mAdapter != null) {
            mAdapter.setDatas(keywords);
        }
    }

    public void setClearListener(OnClickListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setTitle(String title) {
        // Returns quietly if the title view was not found; otherwise sets the text and reveals the
        // whole title row.
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(title);
        mSearchTitleLl.setVisibility(VISIBLE);
    }

    /**
     * Returns quietly if the clear button was not found; GONE removes it from the title row's
     * layout.
     */
    public void showClearBtn(boolean show) {
        if (tvClear == null) {
            return;
        }
        if (show) {
            tvClear.setVisibility(VISIBLE);
        } else {
            tvClear.setVisibility(GONE);
        }
    }

    private OnKeywordSelectListener mOnKeywordSelectListener;

    public void setOnKeywordSelectListener(OnKeywordSelectListener onKeywordSelectListener) {
        mOnKeywordSelectListener = onKeywordSelectListener;
    }

    public interface OnKeywordSelectListener {
        void onKeywordSelect(View v, SearchKeyword keyword);
    }


    private class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.ViewHolder> {
        /**
         * The adapter owns this list: setDatas clears it and adds the caller's elements, so later
         * changes to the caller's list are not seen until the next setKeyWords.
         */
        private List<SearchKeyword> datas = new ArrayList<>();

        private void setDatas(List<SearchKeyword> datas) {
            this.datas.clear();
            this.datas.addAll(datas);
            // Redraws every row, since no finer change information is kept.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mAdapterId, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Null entries still count in getItemCount; binding just returns early for them.
            SearchKeyword keyword = datas.get(position);
            if (keyword == null) {
                return;
            }

            holder.tvKeyword.setText(keyword.getWord());

            // A new listener is set on every bind, so a recycled row reports the keyword at its
            // current position, not the one it showed before.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (mOnKeywordSelectListener != null) {
                        mOnKeywordSelectListener.onKeywordSelect(v, keyword);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Both branches set visibility, because a recycled row may still carry the marker from
            // a hot keyword.
            if (keyword.isHot()) {
                holder.ivHot.setVisibility(VISIBLE);
            }else {
                holder.ivHot.setVisibility(GONE);
            }
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        /**
         * Finds its two views once for each inflated row; onBindViewHolder only reuses them.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvKeyword;
            ImageView ivHot;

            public ViewHolder(View itemView) {
                super(itemView);

                tvKeyword = (TextView) itemView.findViewById(R.id.tv_keyword);
                ivHot = (ImageView) itemView.findViewById(R.id.iv_hot);

            }

        }
    }

    /**
     * Plain keyword record; the two-argument constructor leaves id null and the no-argument one
     * leaves word null as well.
     */
    public static class SearchKeyword {
        private String id;
        private boolean isHot;
        private String word;

        public SearchKeyword() {
        }

        public SearchKeyword(boolean isHot, String word) {
            this.isHot = isHot;
            this.word = word;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isHot() {
            return isHot;
        }

        public void setHot(boolean hot) {
            isHot = hot;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
