/*
 * Shows a bottom dialog listing failure reasons fetched from the server and forwards a tapped
 * reason to the host's listener. onViewCreated calls initView, which starts the request, attaches
 * an adapter and wires Cancel and the row clicks. The response then fills the adapter on the main
 * thread. A row tap does not close the dialog, so the host decides when to dismiss it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.TicketFailRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectFailureReasonAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SelectFailureReasonDialog extends DialogFragment {


    public NBSTraceUnit _nbs_trace;
    private TextView mTvCancel;
    private RecyclerView mRvFailureReason;
    private SelectFailureReasonAdapter mSelectFailureReasonAdapter;
    /**
     * Host listener registered through setOnItemClickListener. It is read at tap time, so it can
     * be set before or after the view is built. Because it is held only in a field, it is not
     * restored if the system rebuilds the dialog.
     */
    private SelectFailureReasonAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Takes no parameters, and the arguments Bundle stays empty.
     */
    public static SelectFailureReasonDialog newInstance() {
        SelectFailureReasonDialog fragment = new SelectFailureReasonDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFailureReasonDialog", container);
        View view = inflater.inflate(R.layout.layout_select_failure_reason_dialog, container, false);
        mRvFailureReason = view.findViewById(R.id.rv_reason);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // The window is sized to the height of the activity's visible frame, falling back to
        // MATCH_PARENT when that height is 0. Its transparent background lets the layout's own
        // background show.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int contextRectHeight = getContextRectHeight(getActivity());
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRectHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : contextRectHeight);
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFailureReasonDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        getArguments();
        // The request is sent before the adapter exists. Its result is delivered through the
        // main-thread scheduler after initView returns, so the adapter is set by then.
        getTicketFailList();
        mSelectFailureReasonAdapter = new SelectFailureReasonAdapter();
        mRvFailureReason.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFailureReason.setAdapter(mSelectFailureReasonAdapter);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Row taps are passed to the host listener unchanged, and they are ignored while no
        // listener is set.
        mSelectFailureReasonAdapter.setOnItemClickListener((view, res) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(view, res);
            }
        });
    }

    public void setOnItemClickListener(SelectFailureReasonAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns the height in pixels of the activity window's visible frame.
     */
    private int getContextRectHeight(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        //（应用区域，不包括标题栏）会随着软键盘的弹出而变化
        return frame.height();
    }

    /**
     * 获取失败原因列表
     */
    private void getTicketFailList() {
        RBDataManager.getSingleton().getAppApi().getTicketFailList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<TicketFailRes>>() {
                    @Override
                    public void onAmFailed(final BaseResponse<List<TicketFailRes>> response) {

                    }

                    @Override
                    public void onAmSucceed(final BaseResponse<List<TicketFailRes>> response) {
                        // A null payload leaves the adapter as it was. Otherwise the whole list is
                        // handed to setData.
                        if (response.getData() == null) return;
                        mSelectFailureReasonAdapter.setData(response.getData());
                    }
                });
    }

    @Override
    public void onPause() {
        // Each lifecycle override reports to the tracing engine around its super call.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFailureReasonDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFailureReasonDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFailureReasonDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectFailureReasonDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility hint to the tracing engine before the default handling.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
