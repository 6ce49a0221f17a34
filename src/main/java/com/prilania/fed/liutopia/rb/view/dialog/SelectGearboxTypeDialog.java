/*
 * Shows a frameless bottom dialog with two option rows and a cancel text, and reports the chosen
 * option as a string code to a listener. The ll_to_shop row sends "1" and the ll_communication row
 * sends "2". Each row then dismisses the dialog, and cancel dismisses without calling the
 * listener. onCreateView sizes the window to full width and to the height of the activity's
 * visible frame. The listener setter returns the dialog, so it can be chained after newInstance,
 * and the lifecycle overrides wrap the superclass calls in NBS session hooks.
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
import android.view.WindowManager;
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
public class SelectGearboxTypeDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;

    private TextView mTvCancel;
    private LinearLayout mLlToShop;
    private ImageView mIvToShop;
    private LinearLayout mLlCommunication;
    private ImageView mIvCommunication;

    /**
     * The arguments are an empty bundle, and the dialog reads nothing from them.
     */
    public static SelectGearboxTypeDialog newInstance() {
        SelectGearboxTypeDialog fragment = new SelectGearboxTypeDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it has to be called in
        // onCreate and not later.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectGearboxTypeDialog", container);
        View view = inflater.inflate(R.layout.layout_select_gearbox_type_dialog, container, false);
        mLlToShop = view.findViewById(R.id.ll_to_shop);
        mIvToShop = view.findViewById(R.id.iv_to_shop);
        mLlCommunication = view.findViewById(R.id.ll_communication);
        mIvCommunication = view.findViewById(R.id.iv_communication);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // The dialog already exists when onCreateView runs, so its window can be styled here. The
        // transparent background leaves the layout's own background visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A height of 0 falls back to MATCH_PARENT. A visible frame 1920 px tall gives a window
        // 1920 px high that fills the activity's visible area.
        int result = getContextRect(getActivity());
        int contextRect = result == 0 ? WindowManager.LayoutParams.MATCH_PARENT : result;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRect);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectGearboxTypeDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        initView();
    }

    private void initView() {
        // The listener runs before dismiss, so the host receives the code while the dialog is
        // still attached. With no listener set, a tap only closes the dialog.
        mLlCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnSelectGearboxTypeListener != null) {
                    mOnSelectGearboxTypeListener.onSelectGearboxType("2");
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Follows the same steps as the communication row but sends code "1".
        mLlToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnSelectGearboxTypeListener != null) {
                    mOnSelectGearboxTypeListener.onSelectGearboxType("1");
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Cancel closes the dialog without notifying the listener, so the host learns of no
        // choice.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Shows v, then hides whichever of the two check images is not v. A null argument returns at
     * once and changes nothing.
     */
    private void onItemSelected(View v) {
        if (v == null) return;
        v.setVisibility(View.VISIBLE);
        if (mIvCommunication != v) mIvCommunication.setVisibility(View.GONE);
        if (mIvToShop != v) mIvToShop.setVisibility(View.GONE);
    }

    // Height of the activity's visible display frame
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * While this is null, the option rows only dismiss the dialog.
     */
    private OnSelectGearboxTypeListener mOnSelectGearboxTypeListener;
    /**
     * Returns this so a caller can write newInstance().setOnSelectDriveTypeListener(listener) and
     * then show the dialog.
     */
    public SelectGearboxTypeDialog setOnSelectDriveTypeListener(
            OnSelectGearboxTypeListener onSelectGearboxTypeListener) {
        this.mOnSelectGearboxTypeListener = onSelectGearboxTypeListener;
        return this;
    }

    @Override
    public void onPause() {
        // The pause is reported together with the current visibility before the superclass pause
        // runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectGearboxTypeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectGearboxTypeDialog");
    }

    @Override
    public void onStart() {
        // The start is reported to NBS on both sides of the superclass onStart.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectGearboxTypeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectGearboxTypeDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Receives "1" from the to-shop row or "2" from the communication row, and is called once per
     * tap before the dialog dismisses.
     */
    public interface OnSelectGearboxTypeListener {
        void onSelectGearboxType(String type);
    }

}
