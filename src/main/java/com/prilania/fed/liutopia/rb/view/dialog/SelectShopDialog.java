/*
 * Shows a bottom dialog that fetches a filtered shop list from the app API, lists it, and reports
 * a tapped shop to an OnSelectShopListener. The window setup matches the failure-reason dialog: a
 * transparent background, full width, and the visible height of the activity. onViewCreated runs
 * initView before getShopData, so the adapter and its click hook exist before any response
 * arrives. A tap forwards the shop without dismissing; this class closes the dialog only from the
 * cancel button.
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
import com.prilania.fed.liutopia.rb.model.entity.req.ShopsReq;
import com.prilania.fed.liutopia.rb.model.entity.res.ShopsRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectShopAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SelectShopDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvShop;
    private SelectShopAdapter mSelectShopAdapter;
    private TextView mTvCancel;
    private TextView mTvSave;
    /**
     * Read when a row is tapped, so it can be set at any time before the tap; while it is null,
     * taps are ignored.
     */
    private OnSelectShopListener mOnSelectShopListener;

    /**
     * The arguments carry no data. Attaching the empty Bundle still means getArguments() returns
     * it instead of null.
     */
    public static SelectShopDialog newInstance() {
        SelectShopDialog fragment = new SelectShopDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built; it removes the frame and applies the
        // BottomDialog style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectShopDialog", container);
        View view = inflater.inflate(R.layout.layout_select_shop, container, false);

        mRvShop = view.findViewById(R.id.rv_shop);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSave = view.findViewById(R.id.tv_save);

        // The dialog already exists when onCreateView runs, so its window can be styled and sized
        // before the view is shown.
        Window win = getDialog().getWindow();
        // 去掉dialog的默认背景
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 宽度为屏宽，高度为可见区域高度
        int contextRect = getContextRect(getActivity());
        // Example: a visible frame 2268 px tall makes the window 2268 px high. A measured height
        // of 0 falls back to MATCH_PARENT.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                contextRect == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : contextRect);
        // Lets the dialog content lay out behind the status bar.
        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectShopDialog");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
        initView();
        getShopData();
    }

    private void initView() {
        mSelectShopAdapter = new SelectShopAdapter();
        mRvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShop.setAdapter(mSelectShopAdapter);
        // The adapter's callback is wrapped so that the dialog's own listener receives only the
        // shop and not the row view.
        mSelectShopAdapter.setOnItemClickListener(new SelectShopAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, ShopsRes shopsRes) {
                if (mOnSelectShopListener != null) {
                    mOnSelectShopListener.onSelectShop(shopsRes);
                }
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
     * Builds a request for stores whose status is one of 10, 20, 30 or 40 and whose type is 10.
     * The request runs on the io scheduler, and the adapter is filled on the main thread. The
     * method is protected, so a subclass can replace the query.
     */
    protected void getShopData() {
        ShopsReq shopsReq = new ShopsReq();
        List<Integer> shopStatus = new ArrayList<>();
        shopStatus.add(10);
        shopStatus.add(20);
        shopStatus.add(30);
        shopStatus.add(40);
        List<Integer> storeType = new ArrayList<>();
        storeType.add(10);

        shopsReq.setStoreStatusList(shopStatus);
        shopsReq.setStoreTypes(storeType);
        RBDataManager.getSingleton().getAppApi()
                .getShops(shopsReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<ShopsRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<ShopsRes>> response) {
                        mSelectShopAdapter.setData(response.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<ShopsRes>> response) {

                    }
                });
    }

    /**
     * Uses the same measure as getContextRectHeight in the failure-reason dialog: the height of
     * the window's visible display frame, which excludes areas such as the status bar.
     */
    private int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * Callback for a chosen shop. It receives the ShopsRes entry of the row that was tapped.
     */
    public interface OnSelectShopListener {
        void onSelectShop(ShopsRes shopsRes);
    }

    /**
     * Stores the listener read on each tap. Replacing it takes effect from the next tap.
     */
    public void setOnSelectShopListener(OnSelectShopListener onSelectShopListener) {
        mOnSelectShopListener = onSelectShopListener;
    }

    @Override
    public void onPause() {
        // Reports the pause along with whether the dialog is still visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume, so the report includes the framework's
        // resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectShopDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectShopDialog");
    }

    @Override
    public void onStart() {
        // As in onResume, the session calls bracket super.onStart.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.prilania.fed.liutopia.rb.view.dialog.SelectShopDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectShopDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the visibility change before handing it to the framework.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
