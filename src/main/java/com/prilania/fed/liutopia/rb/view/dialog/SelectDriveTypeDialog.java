/*
 * Shows a full-width bottom dialog with two choice rows and a cancel button, and reports the
 * chosen row to OnSelectDriveTypeListener as a string code. onCreateView inflates the layout,
 * makes the window background transparent and sizes the window to the height of the activity's
 * visible frame. onViewCreated then attaches the click handlers. A guard flag, set by show() and
 * cleared by both dismiss paths, works with an isAdded() check to keep the fragment from being
 * added twice. The lifecycle overrides wrap their super calls in performance-tracing hooks, and
 * each click handler reports to the tracking helper.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
public class SelectDriveTypeDialog extends DialogFragment {
    public NBSTraceUnit _nbs_trace;
    private LinearLayout mLlToShop;
    private ImageView mIvToShop;
    private LinearLayout mLlCommunication;
    private ImageView mIvCommunication;
    private TextView mTvCancel;

    private OnSelectDriveTypeListener mOnSelectDriveTypeListener;

    /**
     * Stops show() from displaying the dialog twice. The dismiss() and onDismiss() overrides below
     * clear it.
     */
    private boolean isShowFragment = false;

    /**
     * Attaches an empty arguments Bundle, so getArguments() in onViewCreated returns a non-null
     * bundle.
     */
    public static SelectDriveTypeDialog newInstance() {
        SelectDriveTypeDialog instance = new SelectDriveTypeDialog();
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing calls bracket super.onCreate, starting before it and ending after it, so the
        // measured span covers the whole create step.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveTypeDialog", container);
        View inflate = inflater.inflate(R.layout.layout_select_drive_tpye_dialog, container, false);
        mLlToShop = (LinearLayout) inflate.findViewById(R.id.ll_to_shop);
        mIvToShop = (ImageView) inflate.findViewById(R.id.iv_to_shop);
        mLlCommunication = (LinearLayout) inflate.findViewById(R.id.ll_communication);
        mIvCommunication = (ImageView) inflate.findViewById(R.id.iv_communication);
        mTvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);

        // DialogFragment builds its Dialog before onCreateView, so getDialog() is available here
        // for setting up the window.
        Window dialogWindow = getDialog().getWindow();
        // With a transparent window background, only the inflated layout's own background is
        // visible around the content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // This is the height of the activity's visible frame, e.g. a frame from top 72 to bottom
        // 1920 gives 1848. A result of 0 means the frame is not measured yet, so it falls back to
        // MATCH_PARENT.
        int h = getContextRect(getActivity());
        if (h == 0) {
            h = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The dialog spans the full width.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h);
        // LAYOUT_FULLSCREEN lets the dialog content lay out under the status bar, which fits the
        // visible-frame height chosen above.
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveTypeDialog");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();

        // initView uses the views bound in onCreateView, which has already run by the time
        // onViewCreated is called.
        initView();
    }

    private void initView() {
        // The communication row reports "20" and the to-shop row below reports "10". Neither
        // handler dismisses the dialog, and with no listener set a tap does nothing.
        mLlCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectDriveTypeListener != null) {
                    mOnSelectDriveTypeListener.onSelectDriveType("20");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mLlToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectDriveTypeListener != null) {
                    mOnSelectDriveTypeListener.onSelectDriveType("10");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Goes through the dismiss() override, which also clears the show guard.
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

    private void onItemSelected(View selectedView) {
        if (selectedView == null) {
            return;
        }

        selectedView.setVisibility(View.VISIBLE);

        if (mIvCommunication != selectedView) {
            mIvCommunication.setVisibility(View.GONE);
        }

        if (mIvToShop != selectedView) {
            mIvToShop.setVisibility(View.GONE);
        }
    }

    /**
     * 界面总高度的自适应
     *
     * @param activity
     * @return 窗口可见区域的高度
     */
    private int getContextRect(Activity activity) {
        // getWindowVisibleDisplayFrame fills r with the part of the window left visible after
        // system decorations. The result is r.bottom - r.top.
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    public void setOnSelectDriveTypeListener(OnSelectDriveTypeListener onSelectDriveTypeListener) {
        mOnSelectDriveTypeListener = onSelectDriveTypeListener;
    }

    @Override
    public void dismiss() {
        // The flag is cleared after super.dismiss(), so a later show() call is allowed again.
        super.dismiss();
        isShowFragment = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also covers the back key and outside taps, which do not go through dismiss().
        isShowFragment = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A second show() call while the flag is still set is ignored.
            if (isShowFragment) {
                return;
            }

            if (manager == null || manager.beginTransaction() == null) {
                return;
            }
            // Committing an empty transaction and then calling executePendingTransactions flushes
            // any queued transactions. This way isAdded() below also sees an add that an earlier
            // show() left pending.
            manager.beginTransaction().commitAllowingStateLoss();
            manager.executePendingTransactions();

            // If the fragment is already attached to a manager, it is not added again.
            if (this.isAdded()) {
                return;
            }
            super.show(manager, tag);
            // The flag is set only after super.show returns. If anything in the try block throws,
            // the exception is printed, the flag stays false and the dialog is not shown.
            isShowFragment = true;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onResume() {
        // The resume hooks bracket super.onResume, the same begin/end pattern used in onCreate and
        // onStart.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveTypeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveTypeDialog");
    }

    public void onPause() {
        // Reports the current isVisible() state to the tracing session before the fragment pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveTypeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveTypeDialog");
    }

    /**
     * Receives "20" from the communication row or "10" from the to-shop row.
     */
    public interface OnSelectDriveTypeListener {
        void onSelectDriveType(String type);
    }
}
