/*
 * Shows a bottom dialog listing relation types, fetched from the server each time the view is
 * created. A host sets its selection listener through setOnRelationSelectListener. The listener
 * reaches the adapter only after a successful response, so it must be set before the data arrives.
 * The request's Subscription is kept and cancelled in onDestroyView, so a late answer no longer
 * reaches the adapter. show is overridden to flush pending fragment transactions first and to skip
 * showing when the dialog is already added.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.RelationTypeRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRelationTypeAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SelectPersonRelationTypeDialog extends DialogFragment {
    public NBSTraceUnit _nbs_trace;
    private SelectRelationTypeAdapter mAdapter;
    private TextView mTvCancel;
    private RecyclerView mRecyclerView;
    /**
     * Kept here and passed to the adapter only when the type list arrives.
     */
    private SelectRelationTypeAdapter.OnRelationSelectListener mOnRelationSelectListener;
    /**
     * Lets onDestroyView cancel the request. It stays null until getRelationType runs.
     */
    private Subscription mSubscription;

    /**
     * Takes no parameters, and the arguments bundle stays empty.
     */
    public static SelectPersonRelationTypeDialog newInstance() {
        SelectPersonRelationTypeDialog fragment = new SelectPersonRelationTypeDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Frameless BottomDialog style, set in onCreate before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationTypeDialog", container);
        View view = inflater.inflate(R.layout.layout_select_person_relation_type_dialog, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_activity);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // Transparent, full-width window sized to the activity's visible frame height, or
        // MATCH_PARENT when that height is 0.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int contextRect = getContextRect(getActivity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contextRect == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : contextRect);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationTypeDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();

        mAdapter = new SelectRelationTypeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);


        initView();
    }


    private void initView() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Fetches the types every time the view is created, so a recreated view asks the server
        // again.
        getRelationType();
    }

    /**
     * Takes effect only if called before the type list loads, because the value is read in
     * onAmSucceed.
     */
    public void setOnRelationSelectListener(SelectRelationTypeAdapter.OnRelationSelectListener onRelationSelectListener) {
        this.mOnRelationSelectListener = onRelationSelectListener;
    }

    /**
     * Height of the activity window's visible display frame. Callers treat 0 as unknown.
     */
    private int getContextRect(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.height();
    }

    /**
     * 获取关系类型
     */
    private void getRelationType() {
        // A non-zero code, null data or a failure leaves the list empty and shows nothing.
        mSubscription = RBDataManager.getSingleton().getAppApi()
                .getRelationTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<RelationTypeRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<RelationTypeRes>> response) {
                        if (response.getCode() != 0) {
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }

                        mAdapter.setData(response.getData());
                        // The listener is attached together with the data, so no row can report a
                        // selection before the list is filled.
                        mAdapter.setOnRelationSelectListener(mOnRelationSelectListener);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<RelationTypeRes>> response) {

                    }

                });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (manager == null || manager.beginTransaction() == null) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.commitAllowingStateLoss();
            manager.executePendingTransactions();
            if (isAdded()) {
                return;
            }
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Cancels an unfinished type request so its callback no longer touches the adapter.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * This lifecycle method and the three after it only add session tracing around the framework
     * calls.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationTypeDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationTypeDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationTypeDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationTypeDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
