/*
 * Offers a bottom dialog with two delivery choices and a cancel action. A tap on the communication
 * row reports "return" and a tap on the to-shop row reports "delivery" to the optional listener,
 * and either tap then dismisses; cancel only dismisses. The window takes the host activity's
 * visible display height, or full height when that height is 0. Nothing is carried in the
 * arguments, and the dialog keeps no selection state: the choice exists only as the string passed
 * to the listener.
 */
package com.prilania.fed.liutopia.db.view.dialog;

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

import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class SelectDeliveryDialog extends DialogFragment {

    /**
     * Public trace handle for the tracing hooks; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    private OnSelectDeliveryListener mOnSelectDeliveryListener;

    /**
     * An empty bundle is still attached, so getArguments() is non-null later even though nothing
     * is read from it.
     */
    public static SelectDeliveryDialog newInstance() {
        SelectDeliveryDialog dialog = new SelectDeliveryDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    private TextView mTvCancel;
    private LinearLayout mLlToShop;
    private LinearLayout mLlCommunication;
    private ImageView mIvToShop;
    private ImageView mIvCommunication;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog exists, for the frameless BottomDialog theme to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryDialog", container);
        View view = inflater.inflate(R.layout.layout_select_delivery_dialog, container, false);
        mLlToShop = (LinearLayout) view.findViewById(R.id.ll_to_shop);
        mIvToShop = (ImageView) view.findViewById(R.id.iv_to_shop);
        mLlCommunication = (LinearLayout) view.findViewById(R.id.ll_communication);
        mIvCommunication = (ImageView) view.findViewById(R.id.iv_communication);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        Window window = getDialog().getWindow();
        // A transparent background means only the layout's own shape is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window height is the visible frame's height, e.g. a frame from 63 to 1920 gives 1857
        // pixels, while a 0-height frame selects MATCH_PARENT.
        int contextRect = getContextRect(getActivity());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRect == 0 ? WindowManager.LayoutParams.MATCH_PARENT : contextRect);
        // Lets the content lay out beneath the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        initView();
    }


    private void initView() {
        // These two literals are the only data the listener receives, so they must match what its
        // implementer compares against: communication maps to "return" and to-shop maps to
        // "delivery".
        mLlCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Notify first, then dismiss; without a listener the tap just closes the dialog.
                if (null != mOnSelectDeliveryListener) {
                    mOnSelectDeliveryListener.onSelectDelivery("return");
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mLlToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnSelectDeliveryListener) {
                    mOnSelectDeliveryListener.onSelectDelivery("delivery");
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports nothing to the listener.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Shows the given marker and hides whichever of the two markers it is not, so at most one
     * stays visible; e.g. passing mIvToShop shows it and hides mIvCommunication. Comparison is by
     * reference, and null changes nothing.
     */
    private void onItemSelected(View view) {
        if (null == view) {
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
     * Needs a non-null activity; returns the visible frame height in pixels, or 0 when the frame
     * is empty.
     */
    private int getContextRect(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    /**
     * Returns this for chaining; the listener is kept only in this field, so a fragment recreated
     * by the system has none until it is set again.
     */
    public SelectDeliveryDialog setOnSelectDriveTypeListener(OnSelectDeliveryListener _onSelectDeliveryListener) {
        mOnSelectDeliveryListener = _onSelectDeliveryListener;
        return SelectDeliveryDialog.this;
    }

    /**
     * Each lifecycle override reports to the tracing session around its superclass call; keep the
     * begin and end calls on either side of super.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * type is "return" or "delivery", the only two values initView sends.
     */
    public interface OnSelectDeliveryListener {
        void onSelectDelivery(String type);
    }
}
