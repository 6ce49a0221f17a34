/*
 * Shows a bottom-styled, full-width dialog with two choice rows and a cancel action. Tapping the
 * disconnect row reports "1" and tapping the connect row reports "2" to the listener set through
 * setOnSelectConnectStatusListener. Neither tap closes the dialog, so the caller decides when to
 * dismiss it, and only the cancel text calls dismiss() here. The window is sized as in the city
 * and customer dialogs: full width, the height of the activity's visible display frame, and a
 * transparent background.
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

import androidx.fragment.app.DialogFragment;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class SelectConnectStatusDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private LinearLayout mLlConnect;
    private ImageView mIvToShop;
    private LinearLayout mLlDisconnect;
    private ImageView mIvCommunication;
    private TextView mTvCancel;

    /**
     * Optional. With no listener set, a row click only records the tracking calls.
     */
    private OnSelectConnectStatusListener mOnSelectConnectStatusListener;

    /**
     * Receives the chosen status as a string code. This dialog sends "1" or "2".
     */
    public interface OnSelectConnectStatusListener {
        void onSelectConnectStatus(String connectStatus);
    }

    /**
     * Arguments are empty, so the listener must be set on the returned instance.
     */
    public static SelectConnectStatusDialog newInstance() {
        SelectConnectStatusDialog fragment = new SelectConnectStatusDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), SelectConnectStatusDialog.class.getName(), container);
        View view = inflater.inflate(R.layout.layout_select_connect_status_dialog, container, false);

        mLlConnect = view.findViewById(R.id.ll_connect);
        mIvToShop = view.findViewById(R.id.iv_to_shop);
        mLlDisconnect = view.findViewById(R.id.ll_disconnect);
        mIvCommunication = view.findViewById(R.id.iv_communication);
        mTvCancel = view.findViewById(R.id.tv_cancel);

        // Transparent background, full width, and a height taken from the activity's visible
        // display frame.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int contextRect = getContextRect(getActivity());
        // A frame height of 0 falls back to MATCH_PARENT.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (contextRect == 0) ? ViewGroup.LayoutParams.MATCH_PARENT : contextRect);
        // Lets the content lay out behind the status bar.
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), SelectConnectStatusDialog.class.getName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();

        initView();
    }

    private void initView() {
        // Reads the listener at click time, so it may be set after the view is built.
        mLlDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectConnectStatusListener != null)
                    mOnSelectConnectStatusListener.onSelectConnectStatus("1");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mLlConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectConnectStatusListener != null)
                    mOnSelectConnectStatusListener.onSelectConnectStatus("2");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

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
     * Makes the given view visible and hides whichever of mIvCommunication and mIvToShop it is
     * not. Passing one of the two icons leaves only that icon shown. Passing any other view shows
     * it and hides both icons. Null changes nothing.
     */
    private void onItemSelected(View view) {
        if (view == null)
            return;
        view.setVisibility(View.VISIBLE);
        if (mIvCommunication != view)
            mIvCommunication.setVisibility(View.GONE);
        if (mIvToShop != view)
            mIvToShop.setVisibility(View.GONE);
    }


    /**
     * 计算dialog高度
     */
    private int getContextRect(Activity activity) {
        // Returns the height of the activity decor view's visible display frame, which leaves out
        // areas such as the system bars. An empty frame gives 0.
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    /**
     * Replaces any earlier listener. Null stops selections from being reported.
     */
    public void setOnSelectConnectStatusListener(OnSelectConnectStatusListener onSelectConnectStatusListener) {
        mOnSelectConnectStatusListener = onSelectConnectStatusListener;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), SelectConnectStatusDialog.class.getName());
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), SelectConnectStatusDialog.class.getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), SelectConnectStatusDialog.class.getName());
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), SelectConnectStatusDialog.class.getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
