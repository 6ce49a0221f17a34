/*
 * Stacks an empty view, an error view and a loading view inside one frame, each inflated from a
 * layout that XML attributes may override, and lets the caller switch which of them, or the
 * remaining content children, is visible. Construction reads the attributes and inflates the three
 * state layouts first, so they hold child positions 0 to 2. It then fills their message texts and
 * wires their click targets to one listener. The show methods rely only on child position, so
 * content declared inside this view in XML ends up at position 3 or later. The listener field is
 * read at click time and may be set or replaced at any point.
 */
package com.prilania.fed.sdk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LiLoadingView extends FrameLayout {

    /**
     * Read by all three click handlers when a click happens; while it is null, clicks are still
     * tracked but nothing else runs.
     */
    private LoadingViewClickListener mLoadingViewClickListener;

    public LiLoadingView(Context context) {
        this(context, null);
    }

    public LiLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each attribute falls back to a bundled layout, id or string, so a bare tag in XML still
        // yields working empty, error and loading states.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LiLoadingView, 0, 0);
        int emptyClickId = 0, errorClickId = 0, loadingClickId = 0;
        if (typedArray != null) {

            // These three ids choose the layouts that become the state children; each layout must
            // add exactly one child, or the fixed positions used by the show methods shift.
            int emptyId = typedArray.getResourceId(R.styleable.LiLoadingView_empty_view,
                    R.layout.layout_loading_view_empty);
            int errorId = typedArray.getResourceId(R.styleable.LiLoadingView_error_view,
                    R.layout.layout_loading_view_error);
            int loadingId = typedArray.getResourceId(R.styleable.LiLoadingView_loading_view,
                    R.layout.layout_loading_view_load);

            // Children 0, 1 and 2 are the empty, error and loading views; content follows them
            inflate(getContext(), emptyId, this);
            inflate(getContext(), errorId, this);
            inflate(getContext(), loadingId, this);

            // Click ids are later searched across the whole hierarchy, so an id chosen for one
            // state should not also appear in another state's layout, or the first match in
            // traversal order wins.
            emptyClickId = typedArray.getResourceId(R.styleable.LiLoadingView_empty_view_click_id,
                    R.id.empty_content);
            errorClickId = typedArray.getResourceId(R.styleable.LiLoadingView_error_view_click_id,
                    R.id.error_content);
            loadingClickId = typedArray.getResourceId(R.styleable.LiLoadingView_loading_view_click_id,
                    R.id.loading_content);

            int noDataTag = typedArray.getResourceId(R.styleable.LiLoadingView_empty_tag,
                    R.string.no_data);
            int errorTag = typedArray.getResourceId(R.styleable.LiLoadingView_error_tag,
                    R.string.service_error);
            int loadingTag = typedArray.getResourceId(R.styleable.LiLoadingView_loading_tag,
                    R.string.loading);

            int emptyTagId = typedArray.getResourceId(R.styleable.LiLoadingView_empty_text_view_id,
                    R.id.tv_empty_tag);
            int errorTagId = typedArray.getResourceId(R.styleable.LiLoadingView_error_text_view_id,
                    R.id.tv_error_tag);
            int loadingTagId = typedArray.getResourceId(R.styleable.LiLoadingView_loading_text_view_id,
                    R.id.tv_loading_tag);

            // Message texts are applied only after all three layouts exist, because
            // setRemindMessage searches the full hierarchy by id.
            setRemindMessage(emptyTagId, noDataTag);
            setRemindMessage(errorTagId, errorTag);
            setRemindMessage(loadingTagId, loadingTag);
            typedArray.recycle();
        }

        View emptyView = findViewById(emptyClickId);
        View errorView = findViewById(errorClickId);
        View loadingView = findViewById(loadingClickId);

        // Each click target is optional: a state layout without the configured id simply gets no
        // handler.
        if (emptyView != null) {
            emptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs between the instrumentation enter and exit calls, after
                    // the click has been passed to the tracking helper.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (mLoadingViewClickListener != null) {
                        mLoadingViewClickListener.onEmptyViewClick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        if (errorView != null) {
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (mLoadingViewClickListener != null) {
                        mLoadingViewClickListener.onRetryViewClick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // The error view and the loading view both report onRetryViewClick; only the empty view
        // reports onEmptyViewClick.
        if (loadingView != null) {
            loadingView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (mLoadingViewClickListener != null) {
                        mLoadingViewClickListener.onRetryViewClick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Walks every child and makes only position 2, the loading layout, visible; content children
     * are hidden too. With no children the loop does nothing.
     */
    public void showLoadingView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 2) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * Same walk as showLoadingView, keeping only position 1, the error layout, visible.
     */
    public void showErrorView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 1) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    public void showEmptyView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    /**
     * Everything past the three state children is shown: with five children, positions 3 and 4
     * become visible and 0 to 2 are hidden.
     */
    public void showContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i > 2) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    public void setLoadingViewClickListener(LoadingViewClickListener loadingViewClickListener) {
        mLoadingViewClickListener = loadingViewClickListener;
    }

    /**
     * Looks the id up anywhere below this view and casts it to TextView; a missing id is ignored,
     * but an id naming a view that is not a TextView fails the cast.
     */
    private void setRemindMessage(int viewId, int stringResId) {
        TextView textView = (TextView) findViewById(viewId);
        if (textView == null) {
            return;
        }
        textView.setText(stringResId);
    }


    /**
     * Callbacks for state-view clicks; onRetryViewClick serves both the error and the loading
     * state.
     */
    public interface LoadingViewClickListener {
        void onRetryViewClick();

        void onEmptyViewClick();
    }

}
