/*
 * Shows a bottom-styled dialog with a week time picker, preset from a start and an end time passed
 * as arguments. Submit hands the picker's current selection, as text, to the optional listener and
 * then dismisses, while Cancel only dismisses. show() is overridden to ignore repeat calls while
 * the dialog is up, using a flag set after a successful show and cleared on any dismissal, plus an
 * isAdded check after flushing pending transactions.
 */
package com.prilania.fed.liutopia.rb.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.pickerview.week.WeekPickTimeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class PickTimeWeekDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private Button mTvCancel, mTvSubmit;
    private WeekPickTimeView mWeekPickTimeView;
    private OnPickTimeWeekClick mOnPickTimeWeekClick;
    /**
     * Initial range for the picker, read from the arguments in onViewCreated.
     */
    private long mStartTime, mEndTime;
    /**
     * Blocks a second show() while this instance is showing. Cleared when the dialog is dismissed.
     */
    private boolean isShowFragment = false;

    /**
     * Required way to create the dialog, because onViewCreated reads these arguments without a
     * null check.
     */
    public static PickTimeWeekDialog newInstance(long startTime, long endTime) {
        PickTimeWeekDialog fragment = new PickTimeWeekDialog();
        Bundle args = new Bundle();
        args.putLong("parameter1", startTime);
        args.putLong("parameter2", endTime);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Frameless BottomDialog theme, set in onCreate so it applies to the dialog being built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.PickTimeWeekDialog", container);
        View contentView = inflater.inflate(R.layout.dialog_pick_time_week_widget, container, false);
        mTvCancel = contentView.findViewById(R.id.btnCancel);
        mTvSubmit = contentView.findViewById(R.id.btnSubmit);
        mWeekPickTimeView = contentView.findViewById(R.id.week_pick_time);
        // Transparent window background, with the height taken from the activity's visible display
        // frame and falling back to full height when that is 0.
        Window window = this.getDialog().getWindow();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        int rect = getContextRect(getActivity());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, rect != 0 ? rect : WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.PickTimeWeekDialog");
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A key missing from the bundle reads as 0.
        mStartTime = getArguments().getLong("parameter1");
        mEndTime = getArguments().getLong("parameter2");

        mWeekPickTimeView.setViewType(1);
        // Presets the picker to the range passed in.
        mWeekPickTimeView.setTimeMillis(mStartTime, mEndTime);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnPickTimeWeekClick != null){
                    // The selection becomes text by string concatenation before it reaches the
                    // listener.
                    mOnPickTimeWeekClick.onPickTimeWeek(mWeekPickTimeView.getSelectTime() + "");
                }
                // Dismisses even when no listener is set.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Height in pixels of the visible part of the activity's window; for a frame from 80 to 2000
     * it returns 1920.
     */
    private int getContextRect(Activity context) {
        Rect r = new Rect();
        Window window = context.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);
        int height = r.height();
        return height;
    }

    /**
     * Receives the picker's selection as text on Submit.
     */
    public interface OnPickTimeWeekClick{
        void onPickTimeWeek(String selectTimeTip);
    }

    public void setOnPickTimeWeekClick(OnPickTimeWeekClick onPickTimeWeekClick) {
        mOnPickTimeWeekClick = onPickTimeWeekClick;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss so that a later show() is allowed again.
        isShowFragment = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also cleared here for dismissals that do not go through dismiss(), such as a back press
        // or a touch outside.
        isShowFragment = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Repeat show() calls are ignored until the dialog is dismissed.
            if(isShowFragment){
                return;
            }
            // With a null manager nothing is shown and the flag stays false.
            if(manager != null && manager.beginTransaction() != null){
                // Flush pending transactions so isAdded() reflects the current state
                FragmentTransaction ft = manager.beginTransaction();
                ft.commitAllowingStateLoss();
                manager.executePendingTransactions();
                // An attached fragment is not shown again, and the flag is left unchanged.
                if(isAdded()){
                    return;
                }
                super.show(manager, tag);
                // Set only after super.show returns, so a show that throws leaves the dialog
                // showable again.
                isShowFragment = true;
            }
        } catch (Exception e) {
            // Exceptions from the transaction or from super.show are printed and swallowed, so the
            // caller is not told that the dialog did not appear.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.PickTimeWeekDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.PickTimeWeekDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.PickTimeWeekDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.PickTimeWeekDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
