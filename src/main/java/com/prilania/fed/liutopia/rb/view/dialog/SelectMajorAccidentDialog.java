/*
 * Shows a bottom-styled dialog with two choices and a cancel action, and reports the chosen option
 * to an optional listener as a string code. onCreate sets the frameless style. onCreateView
 * inflates the layout, caches its views and sizes the window to the host activity's visible
 * height. onViewCreated then wires the click handlers, which depend on the views cached in the
 * step before. Each choice notifies the listener and then dismisses, cancel only dismisses, and
 * the lifecycle overrides wrap the superclass calls in NBS instrumentation session hooks.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class SelectMajorAccidentDialog extends DialogFragment {
    public NBSTraceUnit _nbs_trace;
    private LinearLayout mLlToShop;
    private ImageView mIvToShop;
    private LinearLayout mLlCommunication;
    private ImageView mIvCommunication;
    private TextView mTvCancel;
    /**
     * Optional: it stays null unless the chained setter is called, and both choice handlers check
     * for null before notifying.
     */
    private OnSelectMajorAccidentListener mOnSelectMajorAccidentListener;

    /**
     * Attaching an empty Bundle means getArguments() returns non-null for instances made through
     * this factory.
     */
    public static SelectMajorAccidentDialog newInstance() {
        SelectMajorAccidentDialog fragment = new SelectMajorAccidentDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept public and argument-free because the fragment framework recreates fragments through a
     * no-argument constructor.
     */
    public SelectMajorAccidentDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, and that happens after onCreate, so the
        // frameless BottomDialog theme is applied here.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectMajorAccidentDialog", container);
        View view = inflater.inflate(R.layout.layout_select_major_accident_dialog, container, false);
        mLlToShop = view.findViewById(R.id.ll_to_shop);
        mIvToShop = view.findViewById(R.id.iv_to_shop);
        mLlCommunication = view.findViewById(R.id.ll_communication);
        mIvCommunication = view.findViewById(R.id.iv_communication);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // getDialog() is only available when the fragment is shown as a dialog, because
        // DialogFragment creates the dialog before it inflates the content view.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses the visible frame height of the host activity, which must be attached for
        // getActivity() to be non-null. For example, a frame from top 80 to bottom 1920 gives
        // 1840. A result of 0 falls back to MATCH_PARENT, so the window is never given a zero
        // height.
        int height = getContextRect(getActivity());
        height = height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Lets the dialog content extend into the status bar area instead of starting below it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectMajorAccidentDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        initView();
    }


    private void initView() {
        // The communication choice reports "1", and the to-shop choice below reports "0".
        mLlCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectMajorAccidentListener != null) {
                    mOnSelectMajorAccidentListener.onSelectMajorAccident("1");
                }
                // Dismisses whether or not a listener was set.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mLlToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectMajorAccidentListener != null) {
                    mOnSelectMajorAccidentListener.onSelectMajorAccident("0");
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cancel closes the dialog without calling the listener, so the caller receives no code at
        // all.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * 展示选中
     *
     * @param view 需要展示的视图
     */
    private void onItemSelected(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (mIvCommunication != view) {
            mIvCommunication.setVisibility(View.GONE);
        }
        if (mIvToShop != view) {
            mIvToShop.setVisibility(View.GONE);
        }
    }

    public interface OnSelectMajorAccidentListener {
        /**
         * Receives "1" for the communication row and "0" for the to-shop row, whatever the
         * parameter name suggests.
         */
        void onSelectMajorAccident(String isConfirm);
    }

    /**
     * Returns this so the call can be chained after newInstance(). A second call replaces the
     * earlier listener.
     */
    public SelectMajorAccidentDialog setOnSelectDriveTypeListener(OnSelectMajorAccidentListener listener) {
        this.mOnSelectMajorAccidentListener = listener;
        return this;
    }

    /**
     * 获取窗口可见区域高度
     *
     * @param activity 当前Activity
     * @return 可见区域高度
     */
    private int getContextRect(Activity activity) {
        // Fills frame with the part of the activity window not covered by system decorations. The
        // height of that rectangle is the value returned.
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    @Override
    public void onPause() {
        // Reports the pause together with the current visibility before the superclass pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end hooks wrap the super call, so the traced span covers the superclass
        // resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectMajorAccidentDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectMajorAccidentDialog");
    }

    @Override
    public void onStart() {
        // Same wrapping as onResume: the session start is reported before super.onStart and its
        // end after it.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectMajorAccidentDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectMajorAccidentDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
