/*
 * Bottom dialog with two option rows and a cancel text; it reports the chosen row to a listener as
 * the string "10" or "20". newInstance adds an empty argument bundle, and the caller sets the
 * listener and calls show. onCreate selects the frameless style, onCreateView inflates the layout
 * and sizes the window to the activity's visible frame, and onViewCreated binds the clicks. An
 * isShowFragment flag, set in show and cleared in dismiss and onDismiss, works with a check of the
 * manager's real state so that a repeated show on the same instance does not add the fragment
 * twice. Lifecycle overrides also report timing to the NBS agent.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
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
import androidx.fragment.app.FragmentManager;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class SelectCancelDriveTypeDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private LinearLayout mLlToShop;
    private ImageView mIvToShop;
    private LinearLayout mLlCommunication;
    private ImageView mIvCommunication;
    private TextView mTvCancel;
    /**
     * Left null until setOnSelectCancelDriveTypeListener runs; row taps then only log the click.
     */
    private OnSelectCancelDriveTypeListener mOnSelectCancelDriveTypeListener;
    //弹框是否已显示的标记
    private boolean isShowFragment = false;

    public SelectCancelDriveTypeDialog() {
    }

    public static SelectCancelDriveTypeDialog newInstance() {
        SelectCancelDriveTypeDialog sayStatusDialog = new SelectCancelDriveTypeDialog();
        // The empty bundle means getArguments() returns a bundle with no keys, not null.
        Bundle args = new Bundle();
        sayStatusDialog.setArguments(args);
        return sayStatusDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS trace is opened before super.onCreate so the framework's create work falls
        // inside it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Applied here because the dialog, which uses this style, is only built after onCreate
        // returns.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog", container);
        // Not attached to container; DialogFragment installs the returned view as the dialog
        // content.
        View view = inflater.inflate(R.layout.layout_select_cancel_drive_dialog, container, false);

        // Kept for initView, which runs from onViewCreated after this method returns.
        mLlToShop = view.findViewById(R.id.ll_to_shop);
        mIvToShop = view.findViewById(R.id.iv_to_shop);
        mLlCommunication = view.findViewById(R.id.ll_communication);
        mIvCommunication = view.findViewById(R.id.iv_communication);
        mTvCancel = view.findViewById(R.id.tv_cancel);

        // The dialog is created before onCreateView, so getDialog() already has a window to
        // adjust.
        Window window = getDialog().getWindow();
        // Clears the window background so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int height = getContextRect(getActivity());
        // If the visible frame is 1848 px tall, the window is 1848 px. 0 means the frame is
        // unmeasured, so MATCH_PARENT is used instead.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        // The layout extends under the status bar area.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog");
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        // Placed after onCreateView has set the fields that initView dereferences.
        initView();
    }

    /**
     * Every handler opens with the NBS enter call and a tracking log, then acts, then closes with
     * the NBS exit call.
     */
    private void initView() {
        mLlCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectCancelDriveTypeListener != null) {
                    // The ll_communication row reports "20"; the dialog is not dismissed here, so
                    // the isShowFragment flag stays true until something dismisses it.
                    mOnSelectCancelDriveTypeListener.onSelectCancelDriveType("20");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mLlToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectCancelDriveTypeListener != null) {
                    // The ll_to_shop row reports "10", under the same null check.
                    mOnSelectCancelDriveTypeListener.onSelectCancelDriveType("10");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Routes through the overridden dismiss below, which also clears isShowFragment.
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
     * Height of the host activity's visible display frame, read from its decor view; 0 when that
     * view has not been laid out.
     */
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }


    /**
     * Overwrites any previous listener; null turns reporting off.
     */
    public void setOnSelectCancelDriveTypeListener(OnSelectCancelDriveTypeListener listener) {
        this.mOnSelectCancelDriveTypeListener = listener;
    }

    /**
     * Called with "10" for the ll_to_shop row or "20" for the ll_communication row.
     */
    public interface OnSelectCancelDriveTypeListener {
        void onSelectCancelDriveType(String type);
    }

    /**
     * Clearing the flag after a programmatic close lets the same instance be shown again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.isShowFragment = false;
    }

    /**
     * This path also runs when the dialog closes by itself, for example on the back key, without
     * passing through dismiss(), so the flag is reset here too.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        this.isShowFragment = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Three checks run in order: this instance's own flag, a usable manager, and then the
        // manager's actual state once pending transactions have run.
        try {//防止fragment 重复添加异常
            if (this.isShowFragment) {
                return;
            }
            if (null == manager || null == manager.beginTransaction()) {
                return;
            }
            // The empty commit followed by executePendingTransactions applies any queued
            // transaction, such as an earlier show, so isAdded below reflects it; otherwise two
            // show calls in one frame could both pass that check.
            manager.beginTransaction().commitAllowingStateLoss();
            manager.executePendingTransactions();
            // Adding a fragment that is already added throws IllegalStateException, so show
            // returns here and leaves the flag unchanged.
            if (this.isAdded()) {
                return;
            }
            super.show(manager, tag);
            // Set only after super.show returns; if it throws, the flag stays false and a later
            // show can try again.
            this.isShowFragment = true;
        } catch (Exception e) {
            // Any Exception is printed and swallowed, so none reaches the caller of show.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The pause and current visibility go to the agent before the framework pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The agent's resume span brackets super.onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog");
    }

    @Override
    public void onStart() {
        // Start is reported on both sides of super.onStart so the agent can time it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectCancelDriveTypeDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint goes to the agent first, then to the base class.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
