/*
 * Bottom dialog with two option rows and a cancel text; it reports the chosen row to a
 * caller-supplied listener as a string code. A caller builds it with newInstance, registers a
 * listener with the setter and shows it. onCreate picks the frameless bottom style. onCreateView
 * inflates the layout, caches the row views and sizes the window to the host activity's visible
 * frame, then onViewCreated wires the click handlers. Tapping a row hands "1" or "2" to the
 * listener and leaves the dialog open; the cancel text is the only view whose click calls dismiss.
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
public class SelectArrivalStatusDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private LinearLayout mLlToShop;
    private ImageView mIvToShop;
    private LinearLayout mLlCommunication;
    private ImageView mIvCommunication;
    private TextView mTvCancel;
    /**
     * Stays null until setOnSelectArrivalStatusListener runs; while null, row taps are still
     * tracked but report nothing.
     */
    private OnSelectArrivalStatusListener mOnSelectArrivalStatusListener;


    public SelectArrivalStatusDialog() {
    }

    /**
     * No argument bundle is attached, so getArguments() returns null for instances built here.
     */
    public static SelectArrivalStatusDialog newInstance() {
        SelectArrivalStatusDialog sayStatusDialog = new SelectArrivalStatusDialog();
        return sayStatusDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the NBS span covers the framework's create work,
        // and the end call follows it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run here: DialogFragment applies the style when it builds the dialog, which happens
        // after onCreate, so a later setStyle would not reach the shown dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectArrivalStatusDialog", container);
        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        View view = inflater.inflate(R.layout.layout_select_arrival_status_dialog, container, false);

        // Cached now because initView, run later from onViewCreated, dereferences these fields to
        // attach listeners.
        mLlToShop = view.findViewById(R.id.ll_to_shop);
        mIvToShop = view.findViewById(R.id.iv_to_shop);
        mLlCommunication = view.findViewById(R.id.ll_communication);
        mIvCommunication = view.findViewById(R.id.iv_communication);
        mTvCancel = view.findViewById(R.id.tv_cancel);

        // The dialog already exists here, since DialogFragment creates it before asking for the
        // content view.
        Window window = getDialog().getWindow();
        // A transparent window background leaves the inflated layout as the only thing drawing a
        // background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int height = getContextRect(getActivity());
        // A 1920 px screen with a 72 px status bar gives 1848. A frame not yet measured gives 0,
        // which falls back to MATCH_PARENT.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        // Content is laid out under the status bar area.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectArrivalStatusDialog");
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until onCreateView has filled the view fields that initView uses.
        initView();
    }


    /**
     * Each handler brackets its work with the NBS enter and exit calls and logs the click through
     * the tracking helper before acting.
     */
    private void initView() {
        mLlCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectArrivalStatusListener != null) {
                    // The ll_communication row reports "2"; the dialog is not dismissed here, so
                    // closing it after a choice is left to the listener.
                    mOnSelectArrivalStatusListener.onSelectArrivalStatus("2");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mLlToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectArrivalStatusListener != null) {
                    // The ll_to_shop row reports "1", with the same null check and no dismiss.
                    mOnSelectArrivalStatusListener.onSelectArrivalStatus("1");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Cancel closes the dialog without notifying the listener.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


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


    /**
     * Measures the host activity's decor view, not the dialog's, so the dialog fills the area the
     * activity window leaves visible; getActivity() must be non-null, which holds while the
     * fragment is attached.
     */
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }


    /**
     * Replaces any earlier listener; passing null stops selections from being reported.
     */
    public void setOnSelectArrivalStatusListener(OnSelectArrivalStatusListener listener) {
        this.mOnSelectArrivalStatusListener = listener;
    }

    /**
     * The type string is "1" for the ll_to_shop row and "2" for the ll_communication row.
     */
    public interface OnSelectArrivalStatusListener {
        void onSelectArrivalStatus(String type);
    }

    @Override
    public void onPause() {
        // Reports the pause and current visibility to the agent before the framework pauses the
        // fragment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls wrap super.onResume so the agent times the framework's resume
        // work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectArrivalStatusDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectArrivalStatusDialog");
    }

    @Override
    public void onStart() {
        // Same begin and end bracketing, here around super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectArrivalStatusDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectArrivalStatusDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint goes to the agent before the base class records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
