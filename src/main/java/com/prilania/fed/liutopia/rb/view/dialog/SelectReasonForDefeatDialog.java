/*
 * Shows a bottom dialog that loads the list of failure reasons from the app API, shows them in a
 * vertical list, and has a cancel button that closes it. onCreateView inflates the layout and
 * sizes the dialog window to full width and to the visible height of the activity. onViewCreated
 * then builds the adapter, starts the request and hooks up the buttons. The item listener is
 * handed straight to the adapter, so it has to be set before the view is created. The lifecycle
 * overrides wrap the framework calls in NBS session calls that report the fragment's name and
 * phase.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.FailureReasonRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectReasonForDefeatAdapter;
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
public class SelectReasonForDefeatDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvFailureReason;
    private SelectReasonForDefeatAdapter mSelectReasonForDefeatAdapter;
    private SelectReasonForDefeatAdapter.OnItemClickListener mOnItemClickListener;
    private TextView mTvCancel;

    public static SelectReasonForDefeatDialog newInstance() {
        SelectReasonForDefeatDialog fragment = new SelectReasonForDefeatDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end call comes after setStyle, so the
        // recorded span covers the whole create step.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is built, so it belongs in onCreate; it
        // removes the frame and applies the BottomDialog style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectReasonForDefeatDialog", container);
        View view = inflater.inflate(R.layout.layout_select_reason_for_defeat_dialog, container, false);

        mRvFailureReason = view.findViewById(R.id.rv_reason);
        mTvCancel = view.findViewById(R.id.tv_cancel);

        // The dialog already exists when onCreateView runs, so its window can be styled and sized
        // here, before the view is shown.
        Window win = getDialog().getWindow();
        // 去掉dialog的默认背景
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 宽度为屏宽，高度为可见区域高度
        int contextRectHeight = getContextRectHeight(getActivity());
        // Example: a visible frame from top 72 to bottom 2340 gives a height of 2268 px. A height
        // of 0 falls back to MATCH_PARENT so the window never collapses.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                contextRectHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : contextRectHeight);
        // Lets the dialog content lay out behind the status bar instead of below it.
        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectReasonForDefeatDialog");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        getArguments();
        mSelectReasonForDefeatAdapter = new SelectReasonForDefeatAdapter();
        mRvFailureReason.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFailureReason.setAdapter(mSelectReasonForDefeatAdapter);

        // The request starts only after the adapter is attached, so the success callback always
        // has an adapter to fill.
        getFailureReasonData();

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The current value of the listener field is passed once. A listener set after
        // onViewCreated never reaches the adapter.
        mSelectReasonForDefeatAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, where
     * adapter updates must happen. Rows are shown only when the response code is 0 and the data is
     * non-null; in any other case the list stays as it was.
     */
    private void getFailureReasonData() {
        RBDataManager.getSingleton().getAppApi()
                .getCancelReasonList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<FailureReasonRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<FailureReasonRes>> response) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            mSelectReasonForDefeatAdapter.setData(response.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<FailureReasonRes>> response) {

                    }
                });
    }

    public void setOnItemClickListener(SelectReasonForDefeatAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns the height of the window's visible display frame, which is the screen area not
     * covered by system decorations such as the status bar.
     */
    private int getContextRectHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void onPause() {
        // Reports the pause along with whether the dialog is still visible at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume, so the report covers the framework's own
        // resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectReasonForDefeatDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectReasonForDefeatDialog");
    }

    @Override
    public void onStart() {
        // As in onResume, the session calls bracket super.onStart.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.prilania.fed.liutopia.rb.view.dialog.SelectReasonForDefeatDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectReasonForDefeatDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the visibility change before passing it to the framework.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
