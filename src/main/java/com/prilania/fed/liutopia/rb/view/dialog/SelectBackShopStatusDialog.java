/*
 * Bottom dialog with two option rows and a cancel text; it passes the chosen row to a registered
 * listener as "1" or "2". newInstance attaches an empty argument bundle, and the caller then sets
 * the listener and shows the dialog. onCreate picks the frameless BottomDialog style. onCreateView
 * inflates layout_select_back_shop_status_dialog, keeps the row views and stretches the window to
 * the activity's visible frame height, and onViewCreated attaches the click handlers. The
 * onCreate, onCreateView, onStart, onResume, onPause and setUserVisibleHint overrides also report
 * timing to the NBS instrumentation agent.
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
public class SelectBackShopStatusDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private LinearLayout mLlToShop;
    private ImageView mIvToShop;
    private LinearLayout mLlCommunication;
    private ImageView mIvCommunication;
    private TextView mTvCancel;
    /**
     * Null until setOnSelectBackShopStatusListener is called; row clicks then only log and report
     * nothing.
     */
    private OnSelectBackShopStatusListener mOnSelectBackShopStatusListener;


    public SelectBackShopStatusDialog() {
    }

    public static SelectBackShopStatusDialog newInstance() {
        SelectBackShopStatusDialog sayStatusDialog = new SelectBackShopStatusDialog();
        // An empty bundle is attached, so getArguments() on this instance returns a bundle with no
        // keys rather than null.
        Bundle args = new Bundle();
        sayStatusDialog.setArguments(args);
        return sayStatusDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starting the trace ahead of super.onCreate lets the span include the framework's own
        // create step.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog not yet created, and DialogFragment creates it after
        // onCreate, so this is the latest safe point.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectBackShopStatusDialog", container);
        // The view is not attached to container; the DialogFragment sets it as the dialog's
        // content.
        View view = inflater.inflate(R.layout.layout_select_back_shop_status_dialog, container, false);

        // These references are read later by initView, so they must be filled before onViewCreated
        // runs.
        mLlToShop = view.findViewById(R.id.ll_to_shop);
        mIvToShop = view.findViewById(R.id.iv_to_shop);
        mLlCommunication = view.findViewById(R.id.ll_communication);
        mIvCommunication = view.findViewById(R.id.iv_communication);
        mTvCancel = view.findViewById(R.id.tv_cancel);

        // By onCreateView the DialogFragment has already built its dialog, so its window can be
        // configured here.
        Window window = getDialog().getWindow();
        // With a transparent background, only the inflated layout draws behind the rows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // For example, a visible frame of 1848 px sets the height to 1848. A 0 height, meaning the
        // frame is not measured yet, falls back to MATCH_PARENT.
        int height = getContextRect(getActivity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        // This lets the content extend under the status bar area.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectBackShopStatusDialog");
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        // Runs after onCreateView, so every cached view field is set when listeners are attached.
        initView();
    }


    /**
     * All three handlers follow one pattern: an NBS enter call, a tracking-helper click log, the
     * action, then the NBS exit call.
     */
    private void initView() {
        mLlCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectBackShopStatusListener != null) {
                    // The ll_communication row sends "2"; the dialog remains visible until the
                    // listener or the cancel text dismisses it.
                    mOnSelectBackShopStatusListener.onSelectBackShopStatus("2");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mLlToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnSelectBackShopStatusListener != null) {
                    // The ll_to_shop row sends "1", again only if a listener is set.
                    mOnSelectBackShopStatusListener.onSelectBackShopStatus("1");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Closes the dialog; the listener is not told about a cancel.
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
     * Uses the activity's decor view so the height matches what the activity window shows, minus
     * system bars; Rect.height() is bottom minus top, and a frame not yet laid out gives 0.
     */
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }


    /**
     * A second call overwrites the first listener; there is only one receiver.
     */
    public void setOnSelectBackShopStatusListener(OnSelectBackShopStatusListener listener) {
        this.mOnSelectBackShopStatusListener = listener;
    }

    /**
     * Receives "1" for the ll_to_shop row or "2" for the ll_communication row.
     */
    public interface OnSelectBackShopStatusListener {
        void onSelectBackShopStatus(String type);
    }

    @Override
    public void onPause() {
        // Tells the agent about the pause, with the current visibility, ahead of the framework
        // pause.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The agent's resume span opens before super.onResume and closes after it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectBackShopStatusDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectBackShopStatusDialog");
    }

    @Override
    public void onStart() {
        // The start is reported on both sides of super.onStart so its duration is measured.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectBackShopStatusDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.prilania.fed.liutopia.rb.view.dialog.SelectBackShopStatusDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwarded to the agent first, then stored by the base class.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
