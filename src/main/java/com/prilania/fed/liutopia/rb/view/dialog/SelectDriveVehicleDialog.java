/*
 * Shows a bottom dialog that lists the vehicles available for a store and date, five per page from
 * a server request, and hands the chosen vehicle and time slot back to the host when Save is
 * tapped. The host builds the dialog with newInstance, whose arguments initView reads, and
 * registers a callback with setOnItemSelect. Pull-to-refresh reloads page 1 and replaces the list,
 * while load-more asks for the page after currentPage and appends to it. The refresh flag, shared
 * by the listeners and the response handler, decides which of the two happens. Row taps arrive
 * through onSelect, which keeps the latest selection in fields that Save passes on.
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

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AppointForAppReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.StoreCarRes;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectDriveVehicleAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class SelectDriveVehicleDialog extends DialogFragment implements SelectDriveVehicleAdapter.OnItemSelect {


    /**
     * Receives the selection that onSelect last kept, when Save is tapped. Every argument is null
     * if no row was ever chosen, and an empty string if the choice was cleared.
     */
    public interface OnSelectDriveVehicle {
        void onSelect(String carPlateNo, String firstTime, String lastTime, String carCode, String vinCode);
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Page number the server last reported, so load-more asks for currentPage + 1. A refresh
     * resets it to 1 before sending its request.
     */
    private int currentPage;
    /**
     * True while the next successful response should replace the list rather than append to it. It
     * starts true so the first page replaces, and setDataList sets it false.
     */
    private boolean refresh = true;

    private TextView mTvCancel;
    private TextView mTvSave;
    private TextView mTvItemDriveSelect;
    private TextView mTvItemDriveCar;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvVehicle;
    private String mCarType;
    private String mQueryDate;
    private String mStoreCode;
    private String mCarPlateNo;
    private String mFirstTime;
    private String mLastTime;
    private String mCarCode;
    private String mVinCode;

    private OnSelectDriveVehicle mOnSelectDriveVehicle;
    private SelectDriveVehicleAdapter mSelectDriveVehicleAdapter;

    /**
     * The arguments are stored under parameter1 to parameter3 and read back in initView. Because
     * they live in the Bundle, a dialog rebuilt by the system still has them.
     */
    public static SelectDriveVehicleDialog newInstance(String carType, String queryDate, String storeCode) {
        SelectDriveVehicleDialog fragment = new SelectDriveVehicleDialog();
        Bundle args = new Bundle();
        args.putString("parameter1", carType);
        args.putString("parameter2", queryDate);
        args.putString("parameter3", storeCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so that creation and registration can be chained. The callback is held only in
     * a field, so it is not restored with the arguments.
     */
    public SelectDriveVehicleDialog setOnItemSelect(OnSelectDriveVehicle onItemSelect) {
        mOnSelectDriveVehicle = onItemSelect;
        return this;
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
                "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog", container);
        View view = inflater.inflate(R.layout.layout_select_vehicle_dialog, container, false);
        mRefreshLayout = view.findViewById(R.id.dialog_vehicle_refreshLayout);
        mRvVehicle = view.findViewById(R.id.rv_drive_select);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSave = view.findViewById(R.id.tv_save);
        mTvItemDriveSelect = view.findViewById(R.id.tv_item_drive_select);
        mTvItemDriveCar = view.findViewById(R.id.tv_item_drive_car);
        // When the fragment is shown as a dialog, the dialog already exists at this point. The
        // transparent background lets the layout's own background show.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int contextRect = getContextRect(getActivity());
        // The height comes from getContextRect, and a result of 0 falls back to MATCH_PARENT. For
        // example, a visible frame of 1920 px gives a window 1920 px tall.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contextRect == 0 ? WindowManager.LayoutParams.MATCH_PARENT : contextRect);
        // Layout fullscreen lets the window content lay out under the status bar area.
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the layout's refresh header is a ClassicsHeader. Disabling the last
        // time removes that line from the header.
        ClassicsHeader header = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        header.setEnableLastTime(false);
        initView();
    }

    /**
     * Reads the arguments, wires Cancel and Save, and attaches the adapter with this dialog as its
     * selection listener. It then installs the refresh and load-more listeners. If there are no
     * arguments, the query fields stay null and getStoreCarData falls back to the cached user's
     * store code.
     */
    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCarType = arguments.getString("parameter1");
            mQueryDate = arguments.getString("parameter2");
            mStoreCode = arguments.getString("parameter3");
        }
        mTvCancel.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            dismiss();
        });
        // Save reports the stored selection, which may be null or empty, and then dismisses. The
        // dialog closes even when no callback is set.
        mTvSave.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (mOnSelectDriveVehicle != null) {
                mOnSelectDriveVehicle.onSelect(mCarPlateNo, mFirstTime, mLastTime, mCarCode, mVinCode);
            }
            dismiss();
        });
        mSelectDriveVehicleAdapter = new SelectDriveVehicleAdapter(this);
        mRvVehicle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvVehicle.setAdapter(mSelectDriveVehicleAdapter);
        onRefreshDetails();
        onLoadDetails();
    }

    private void onRefreshDetails() {
        // autoRefresh is requested before the listener below is set, and that listener is what
        // sends the page-1 request.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh = true;
            currentPage = 1;
            getStoreCarData(currentPage, mQueryDate, mStoreCode);
            // The refresh indicator is finished as soon as the request is sent, not when the
            // response arrives. The no-more-data state is reset so that load-more works again.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.resetNoMoreData();
        });
    }

    private void onLoadDetails() {
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Leaves the refresh flag alone, so the response to this request is appended unless a
            // refresh is still pending.
            getStoreCarData(currentPage + 1, mQueryDate, mStoreCode);
        });
    }

    /**
     * Called from onAmSucceed once totalCount is at least 1. For example, with pageCount 3, a
     * response with pageNo 2 appends its rows and keeps load-more open, and pageNo 3 then marks
     * that there is no more data.
     */
    private void setDataList(final CurrentPageRes<StoreCarRes> storeCarRes) {
        currentPage = storeCarRes.getPageNo();
        if (refresh) {
            mSelectDriveVehicleAdapter.clearData(storeCarRes.getResults());
        } else {
            mSelectDriveVehicleAdapter.addAllData(storeCarRes.getResults());
        }
        if (storeCarRes.getPageNo() >= storeCarRes.getPageCount()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        refresh = false;
    }

    /**
     * Returns the height in pixels of the activity window's visible frame, which is used as the
     * dialog height.
     */
    private int getContextRect(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        //（应用区域，不包括标题栏）会随着软键盘的弹出而变化
        return frame.height();
    }

    /**
     * 获取可用车辆列表
     */
    private void getStoreCarData(int pageNo, String queryDate, String storeCode) {
        // A missing store code falls back to the store code of the cached user. If there is no
        // cached user, a toast asks the user to log in again and no request is sent.
        if (CheckUtils.isEmpty(storeCode)) {
            final UserInfo userInfo = getUserInfo();
            if (CheckUtils.isEmpty(userInfo)) {
                ToastUtil.shortShow("数据错误，请重新登录");
                return;
            }
            storeCode = userInfo.getStoreCode();
        }
        final AppointForAppReq.AppointFor matchEntity = new AppointForAppReq.AppointFor(queryDate, storeCode);
        final AppointForAppReq liMatchReq = new AppointForAppReq();
        liMatchReq.setPageNo(pageNo);
        // Five rows per page, with pageNo counting from 1 as the refresh listener sets it.
        liMatchReq.setPageSize(5);
        liMatchReq.setParam(matchEntity);

        // The request runs on an IO thread and both callbacks run on the main thread, so they can
        // touch the views and the adapter.
        RBDataManager.getSingleton().getAppApi().queryAppointForApp(liMatchReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<StoreCarRes>>() {
                    @Override
                    public void onAmFailed(final BaseResponse<CurrentPageRes<StoreCarRes>> response) {
                        // A failure only ends the load-more indicator. The list and the refresh
                        // flag stay unchanged, so a pending refresh still replaces the list on the
                        // next success.
                        mRefreshLayout.finishLoadMore();
                        ToastUtil.shortShow("加载失败，请稍后重试");
                    }

                    @Override
                    public void onAmSucceed(final BaseResponse<CurrentPageRes<StoreCarRes>> response) {
                        // An empty or missing result returns before setDataList; a refresh clears
                        // the list, and loading ends with no more data.
                        if (response.getData() == null || response.getData().getTotalCount() < 1) {
                            if (refresh) {
                                mSelectDriveVehicleAdapter.clearData(new ArrayList<>());
                            }
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        setDataList(response.getData());
                    }
                });
    }

    /**
     * Parses the cached userInfo JSON string into a UserInfo. Any parse failure is swallowed and
     * gives null, which getStoreCarData treats as no logged-in user.
     */
    private UserInfo getUserInfo() {

        final Type type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            Gson gson = new GsonBuilder().create();
            String userInfo = DataCacheSingleton.get().getString("userInfo", "");
            return (UserInfo) NBSGsonInstrumentation.fromJson(gson, userInfo, type);
        } catch (final Exception ignored) {
            // unreadable cached data is treated as no user
        }
        return null;
    }

    @Override
    public void onSelect(String carPlateNo, String firstTime, String lastTime, String carCode, String vinCode) {
        if (!CheckUtils.isEmpty(firstTime)) {
            mTvItemDriveSelect.setText(R.string.selected_text);
            mTvItemDriveCar.setText(carPlateNo + " | " + firstTime + " - " + (CheckUtils.isEmpty(lastTime) ? "结束时间" : lastTime));
            mCarPlateNo = carPlateNo;
            mFirstTime = firstTime;
            mLastTime = lastTime;
            mCarCode = carCode;
            mVinCode = vinCode;
        } else {
            mTvItemDriveSelect.setText(R.string.no_selected_text);
            mTvItemDriveCar.setText("请在下方点击合适的车辆及时间");
            mCarPlateNo = "";
            mFirstTime = "";
            mLastTime = "";
            mCarCode = "";
            mVinCode = "";
        }
    }

    @Override
    public void onPause() {
        // Tracing calls around each lifecycle super call report this fragment's session to the
        // tracing engine.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
