/*
 * Loads and displays the vehicles returned for one store code. newInstance packs the store code
 * and a vehicle control type into the arguments, and initData reads them back and starts the
 * request at once. The list call runs on an IO thread, and its result comes back on the main
 * thread. There it either fills the RecyclerView through a new adapter or shows the empty-state
 * text. The pending subscription is kept so the request can be cancelled when the view is torn
 * down.
 */
package com.prilania.fed.liutopia.rb.view.drive.dialog.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedPlateRes;
import com.prilania.fed.liutopia.rb.view.drive.dialog.AuthorizedPlateAdapter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//已授权车辆列表
public class AuthorizedPlateFrag extends BaseAppFragment {

    private RecyclerView mRvAuthorizedPlate;
    private TextView mTvNoSearch;
    /**
     * Stays null until a response with non-null data arrives, and getAdapterData uses that null to
     * tell "not loaded yet".
     */
    private AuthorizedPlateAdapter mAuthorizedPlateAdapter;

    //门店编码
    private String mStoreCode;
    //车辆控制类型
    private int mVehicleCtrlType;

    /**
     * Holds the in-flight list request so onDestroyView can cancel it.
     */
    private Subscription mDriveCarListSubscription;

    /**
     * The keys "parameter1" and "parameter2" must match the ones read in initData, or the store
     * code and type come back as null and 0.
     */
    public static AuthorizedPlateFrag newInstance(String storeCode, int vehicleCtrlType) {
        AuthorizedPlateFrag authorizedPlateFrag = new AuthorizedPlateFrag();
        Bundle args = new Bundle();
        args.putString("parameter1", storeCode);
        args.putInt("parameter2", vehicleCtrlType);
        authorizedPlateFrag.setArguments(args);
        return authorizedPlateFrag;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_authorized_plate;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View contentView, Bundle args) {

        mRvAuthorizedPlate = mView.findViewById(R.id.rv_authorized_plate);
        mTvNoSearch = mView.findViewById(R.id.tv_no_search);
        mRvAuthorizedPlate.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are expected to have been set through newInstance before this runs.
        Bundle bundle = getArguments();
        mStoreCode = bundle.getString("parameter1");
        mVehicleCtrlType = bundle.getInt("parameter2");
        getData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the callbacks from touching views that are being destroyed. Because
        // neither callback will then run its own hideLoading, the loading indicator is hidden here
        // instead.
        if (mDriveCarListSubscription != null && !mDriveCarListSubscription.isUnsubscribed()) {
            mDriveCarListSubscription.unsubscribe();
            hideLoading();
        }
        super.onDestroyView();
    }

    //获取列表中的数据，未加载时返回null
    public AuthorizedPlateRes getAdapterData() {
        // If the fragment is asked before or without a successful load, this returns null rather
        // than touching a missing adapter.
        if (CheckUtils.isEmpty(mAuthorizedPlateAdapter)) {
            return null;
        }
        return mAuthorizedPlateAdapter.getData();
    }

    private void getData() {

        showLoading();

        // Without a store code no request is sent, so the loading shown just above has to be
        // hidden again on this early return.
        if (CheckUtils.isEmpty(mStoreCode)) {
            ToastUtil.shortShow(getContext().getResources().getString(R.string.request_error));
            hideLoading();
            return;
        }

        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can change view visibility and set the adapter.
        mDriveCarListSubscription = RBDataManager.getSingleton()
                .getAppApi()
                .getDriveCarList(mStoreCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<AuthorizedPlateRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<AuthorizedPlateRes>> response) {
                        // A null payload shows the empty-state text and hides the list. An empty
                        // but non-null list goes past this check and shows an empty RecyclerView
                        // instead.
                        if (response.getData() == null) {
                            hideLoading();
                            mTvNoSearch.setVisibility(View.VISIBLE);
                            mRvAuthorizedPlate.setVisibility(View.GONE);
                            return;
                        }

                        mTvNoSearch.setVisibility(View.GONE);
                        mRvAuthorizedPlate.setVisibility(View.VISIBLE);
                        // Each successful load builds a fresh adapter around the returned list
                        // rather than updating the old one.
                        mAuthorizedPlateAdapter = new AuthorizedPlateAdapter(getContext(), response.getData());
                        mRvAuthorizedPlate.setAdapter(mAuthorizedPlateAdapter);
                        hideLoading();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<AuthorizedPlateRes>> response) {
                        // Failures only show the server message as a toast; the list and
                        // empty-state views keep their current visibility.
                        ToastUtil.shortShow(response.getMsg());
                        hideLoading();
                    }
                });
    }
}
