/*
 * Shows a bottom dialog that lists the people related to one customer and lets the user pick,
 * edit, delete or add a relation. The list loads page by page, ten rows per request. The customer
 * name and id come in as fragment arguments and are read in onViewCreated. On each resume the
 * refresh layout is wired so that a pull-down calls refreshDetails, which resets mPageNo to 1 and
 * sets the refresh flag, and a pull-up asks getRelationPerson for the next page. The response
 * handler uses that flag to choose between replacing and appending adapter rows, then clears it.
 * Picks and deletions reach the host through OnSelectPersonRelationListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectPersonRelationAdapter;
import com.prilania.fed.react.bean.RelationPersonRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SelectPersonRelationDialog extends DialogFragment implements SelectPersonRelationAdapter.OnPersonRelationClickListener, SelectPersonRelationAdapter.OnSelectPersonRelationListen {

    public NBSTraceUnit _nbs_trace;
    private SelectPersonRelationAdapter mAdapter;
    private TextView mTvCustomerName, mTvCancel, mTvSave;
    private String mCustomerName, mCustomerId;
    /**
     * Holds the last page loaded. refreshDetails sets it to 1 and each load-more increments it
     * before the request. A successful response overwrites it with the server's page number, and a
     * failed load-more steps it back by one.
     */
    private int mPageNo;
    /**
     * True while the next response should replace the list rather than append to it.
     * refreshDetails sets it, and it is cleared after any response with data. It starts true, so
     * the first load replaces the list.
     */
    private boolean refresh = true;
    private SmartRefreshLayout mDialogRefresh;
    private RelativeLayout mRvRelationEmpty;
    private RecyclerView mRvRelationList;


    /**
     * Host callback. It may stay null, and every use checks for that.
     */
    private OnSelectPersonRelationListener mOnSelectPersonRelationListener;

    /**
     * param1 is the customer name and param2 the customer id. They are stored as arguments under
     * parameter1 and parameter2, so they survive recreation of the fragment and are read back in
     * onViewCreated.
     */
    public static SelectPersonRelationDialog newInstance(String param1, String param2) {
        SelectPersonRelationDialog fragment = new SelectPersonRelationDialog();
        Bundle args = new Bundle();
        args.putString("parameter1", param1);
        args.putString("parameter2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Selects the frameless style with the BottomDialog theme. It has to be set in onCreate,
        // before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog", container);
        View view = inflater.inflate(R.layout.layout_select_person_relation_dialog, container, false);
        mDialogRefresh = (SmartRefreshLayout) view.findViewById(R.id.dialog_refreshLayout);
        mTvCustomerName = (TextView) view.findViewById(R.id.tv_customer_name);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvSave = (TextView) view.findViewById(R.id.tv_save);
        mRvRelationList = (RecyclerView) view.findViewById(R.id.rv_relation_list);
        mRvRelationEmpty = (RelativeLayout) view.findViewById(R.id.rv_relation_empty);

        // Gives the window a transparent background, full width, and the height of the activity's
        // visible frame. A height of 0 falls back to MATCH_PARENT.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int contextRect = getContextRect(getActivity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contextRect == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : contextRect);
        View decorView = window.getDecorView();
        // Lets the dialog content lay out under the status bar area.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog");
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Assumes the arguments bundle exists, so the dialog must be created through newInstance
        // or have its arguments set first.
        mCustomerName = arguments.getString("parameter1");
        // Shows the customer name after a fixed label prefix.
        mTvCustomerName.setText("关系主  " + mCustomerName);
        mCustomerId = arguments.getString("parameter2");

        mAdapter = new SelectPersonRelationAdapter(getContext(), 0);
        mAdapter.setOnSelectPersonRelationListen(this);
        mAdapter.setOnPersonRelationClickListener(this);
        mRvRelationList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvRelationList.setAdapter(mAdapter);
        ((ClassicsHeader) mDialogRefresh.getRefreshHeader()).setEnableLastTime(false);//隐藏时间文本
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

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Opens the relation screen in mode 0 with the customer id and name and request
                // code 66. The dialog stays open, and the list reloads on the next resume.
                ARouter.getInstance()
                        .build("/rb/customer/relation/activity")
                        .withInt("parameter1", 0)//0需要传关系主，1全填
                        .withString("parameter2", mCustomerId)
                        .withString("parameter3", mCustomerName)
                        .navigation(getActivity(), 66);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog");
        super.onResume();
        // Runs on every resume, including return from the relation screen. Each time it starts an
        // automatic refresh and installs both listeners again, replacing the previous ones.
        onRefreshDetails();
        onLoadDetails();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog");
    }

    /**
     * 下拉刷新
     */
    private void onRefreshDetails() {
        // Starts a refresh through the layout itself, so the refresh listener set below drives the
        // actual request.
        mDialogRefresh.autoRefresh();
        mDialogRefresh.setEnableAutoLoadMore(true);//滚动是否自动加载更多
        mDialogRefresh.setEnableOverScrollDrag(true);
        mDialogRefresh.setOnRefreshListener(refreshLayout -> {
            refreshDetails();
            // The header is closed right after the request is sent, not when it answers.
            // resetNoMoreData turns load-more back on after an earlier last page disabled it.
            mDialogRefresh.finishRefresh();
            mDialogRefresh.resetNoMoreData();
        });
    }

    /**
     * 上拉加载
     */
    private void onLoadDetails() {
        // Pre-increments mPageNo so the request asks for the page after the last one loaded. For
        // example, after page 2 a pull-up requests page 3.
        mDialogRefresh.setOnLoadMoreListener(refreshLayout -> getRelationPerson(++mPageNo, mCustomerId));
    }

    /**
     * Reloads from page 1 and replaces the list. It is also called after a successful delete.
     */
    public void refreshDetails() {
        mPageNo = 1;
        refresh = true;
        getRelationPerson(mPageNo, mCustomerId);


    }

    public void setOnSelectPersonRelationListener(OnSelectPersonRelationListener onSelectPersonRelationListener) {
        this.mOnSelectPersonRelationListener = onSelectPersonRelationListener;
    }

    /**
     * Returns the height of the activity window's visible display frame. Callers treat 0 as
     * unknown.
     */
    private int getContextRect(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.height();
    }


    /**
     * 分页查询客户-关系人列表
     */
    public void getRelationPerson(int pageNo, String customerId) {
        // While the fragment is not visible, no request is made and the refresh layout is not
        // finished.
        if (!isVisible()) {
            return;
        }
        // Requests ten rows of the given page on the io scheduler and handles the answer on the
        // main thread, where the views can be touched.
        RBDataManager.getSingleton().getAppApi()
                .getRelationByCustomerId(pageNo, 10, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<RelationPersonRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<RelationPersonRes>> response) {
                        // Null data leaves the list, the page number and the refresh flag as they
                        // were. A non-zero code on a load-more finishes it and steps the page back.
                        if (response.getCode() != 0) {
                            if (!refresh) {
                                mPageNo = pageNo - 1;
                                mDialogRefresh.finishLoadMore();
                            }
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }
                        CurrentPageRes<RelationPersonRes> data = response.getData();
                        // Takes the page number from the server response rather than from the
                        // request.
                        mPageNo = data.getPageNo();
                        if (refresh) {
                            // Only a refresh chooses between the empty view and the list. Appended
                            // pages never change visibility.
                            mRvRelationEmpty.setVisibility(CheckUtils.isEmpty(data.getResults()) ? View.VISIBLE : View.GONE);
                            mRvRelationList.setVisibility(CheckUtils.isEmpty(data.getResults()) ? View.GONE : View.VISIBLE);
                            mAdapter.setData(data.getResults());
                        } else {
                            mAdapter.addData(data.getResults());
                        }
                        // Load-more stops once the returned page reaches the page count; with a
                        // page count of 3, the page-3 response disables it, as does an empty
                        // answer with a page count of 0.
                        if (mPageNo >= data.getPageCount()) {
                            mDialogRefresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            mDialogRefresh.finishLoadMore();
                        }
                        // Cleared only after data was handled, so later load-more responses
                        // append.
                        refresh = false;
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<RelationPersonRes>> response) {
                        // A failed refresh leaves the flag true and the list untouched. A failed
                        // load-more steps the page back: a request for page 3 resets mPageNo to 2,
                        // so the next pull-up asks for page 3 again.
                        if (!refresh) {
                            mPageNo = pageNo - 1;
                            mDialogRefresh.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onModify(RelationPersonRes res) {
        // Opens the same relation screen in mode 1. It passes the tapped row as a Serializable
        // extra, plus the customer id and name, with request code 66 as the save button uses.
        ARouter.getInstance()
                .build("/rb/customer/relation/activity")
                .withInt("parameter1", 1)//0需要传关系主，1全填
                .withSerializable("parameter4", res)
                .withString("parameter2", mCustomerId)
                .withString("parameter3", mCustomerName)
                .navigation(getActivity(), 66);
    }

    @Override
    public void onDelete(RelationPersonRes res) {
        // Sends the row to delete. On code 0 it reloads from page 1 and tells the host to refresh.
        // A non-zero code or a failure changes nothing and shows nothing.
        RBDataManager.getSingleton().getAppApi()
                .deltetCustomerRelation(res)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (response.getCode() != 0) {
                            return;
                        }
                        refreshDetails();
                        if (mOnSelectPersonRelationListener != null) {
                            mOnSelectPersonRelationListener.onRefresh();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {

                    }
                });
    }

    @Override
    public void onPersonRelationClick(RelationPersonRes res) {
        // Ignores null rows and passes only the related customer's id to the host.
        if (res == null) {
            return;
        }
        if (mOnSelectPersonRelationListener != null) {
            mOnSelectPersonRelationListener.onPersonClick(res.getToCustomerId());
        }
    }

    /**
     * This lifecycle method and the two after it only add session tracing around the framework
     * calls.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Implemented by the host. onPersonClick receives the related customer's id after a row tap,
     * and onRefresh is called after a successful delete.
     */
    public interface OnSelectPersonRelationListener {
        void onPersonClick(String toCustomerId);

        void onRefresh();
    }
}
