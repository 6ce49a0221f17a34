// Stand-in for the SmartRefreshLayout library (com.aaron.refreshlayout fork), not served by any
// registry. A vertical layout of header, content and footer: pulling the content down past the
// header's height (or autoRefresh) calls the OnRefreshListener, pulling up at the end of the
// content (or reaching it with auto load-more) calls the OnLoadMoreListener; the finish and
// no-more-data calls end those states. The header is the ClassicsHeader child of the layout, or a
// ClassicsHeader added when the layout has none.
package com.aaron.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final String FOOTER_LOADING = "正在加载...";
    private static final String FOOTER_NOTHING = "没有更多数据了";

    private ClassicsHeader mHeader;
    private View mContent;
    private TextView mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = false;
    private boolean mEnableOverScrollDrag = false;

    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    /** A layout built in code gets its header and footer when it is attached. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    private void setUpChildren() {
        if (mFooter != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                mHeader = (ClassicsHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = new ClassicsHeader(getContext());
            addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mHeader.setVisibility(mRefreshing ? VISIBLE : GONE);
        if (mRefreshing) {
            mHeader.onRefreshing();
        }
        if (mContent != null) {
            LayoutParams params = (LayoutParams) mContent.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            mContent.setLayoutParams(params);
            mContent.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (mEnableAutoLoadMore && !mContent.canScrollVertically(1) && mContent.canScrollVertically(-1)) {
                    startLoadMore();
                }
            });
        }
        // The footer is a plain TextView with two fixed texts, and nothing here can replace it,
        // unlike the library, which lets a custom footer view be set.
        mFooter = new TextView(getContext());
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(Color.parseColor("#999999"));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getRefreshHeader() {
        return mHeader;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** Shows the refreshing header and, on the next frame, calls the refresh listener. */
    @Override
    public boolean autoRefresh() {
        // No opening animation runs here. The header appears at full size at once, and the
        // listener fires on the next posted frame, whereas the library animates the header open
        // before calling onRefresh.
        if (mRefreshing || mLoading) {
            return false;
        }
        showRefreshing();
        post(this::notifyRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header is hidden right away, so the finish title set by onFinish is never seen; the
        // library's layout instead keeps the header open briefly with that title and then animates
        // it closed.
        if (mRefreshing) {
            mRefreshing = false;
            if (mHeader != null) {
                mHeader.onFinish();
                mHeader.setVisibility(GONE);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        updateFooter();
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && canPullUp()) {
                    mDragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    mDragDirection = dy > 0 && canPullDown() ? 1 : dy < 0 && canPullUp() ? -1 : 0;
                }
                if (mDragDirection != 0 && mContent != null) {
                    mContent.setTranslationY(dy / 2);
                }
                if (mDragDirection == 1 && mHeader != null) {
                    mHeader.setVisibility(VISIBLE);
                    mHeader.onPulling(dy >= mTriggerDistance);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float dy = ev.getY() - mDownY;
                if (mContent != null) {
                    mContent.setTranslationY(0);
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mDragDirection == 1 && mEnableRefresh && released && dy >= mTriggerDistance) {
                    showRefreshing();
                    notifyRefresh();
                } else if (mDragDirection == -1 && mEnableLoadMore && released && -dy >= mTriggerDistance) {
                    startLoadMore();
                } else if (!mRefreshing && mHeader != null) {
                    mHeader.setVisibility(GONE);
                }
                mDragDirection = 0;
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canPullDown() {
        if (mRefreshing || mLoading || !(mEnableRefresh || mEnableOverScrollDrag)) {
            return false;
        }
        return mContent == null || !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (mRefreshing || mLoading || !(mEnableLoadMore || mEnableOverScrollDrag)) {
            return false;
        }
        return mContent == null || !mContent.canScrollVertically(1);
    }

    private void showRefreshing() {
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.setVisibility(VISIBLE);
            mHeader.onRefreshing();
        }
    }

    private void notifyRefresh() {
        if (mRefreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        updateFooter();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void updateFooter() {
        if (mFooter == null) {
            return;
        }
        if (mLoading) {
            mFooter.setText(FOOTER_LOADING);
            mFooter.setVisibility(VISIBLE);
        } else if (mNoMoreData && mEnableLoadMore) {
            mFooter.setText(FOOTER_NOTHING);
            mFooter.setVisibility(VISIBLE);
        } else {
            mFooter.setVisibility(GONE);
        }
    }
}
