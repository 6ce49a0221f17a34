/*
 * Lists the installment records of one bill. newInstance puts the bill code into the arguments
 * under "parameter1". initData reads it back, sets up a vertical RecyclerView with a
 * LoanRecordAdapter and then sends the getOrderInstallMent request. The request runs on an io
 * thread, and its result comes back on the main thread, where a success code of 0 passes the list
 * to the adapter. Any other outcome shows a toast.
 */
package com.prilania.fed.liutopia.db.view.delivery.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.LoanListRes;
import com.prilania.fed.liutopia.db.view.delivery.adapter.LoanRecordAdapter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分期记录
 */
public class LoanRecordFragment extends BaseAppFragment {

    /**
     * Read from the arguments in initData; stays null if the fragment was created without
     * newInstance.
     */
    private String mBillCode;
    private RecyclerView mRvEffectiveDelivery;
    private LoanRecordAdapter mAdapter;

    /**
     * Factory that stores the bill code under the same "parameter1" key that initData reads.
     */
    public static LoanRecordFragment newInstance(String billCode) {
        LoanRecordFragment fragment = new LoanRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parameter1", billCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_record_loan;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        mRvEffectiveDelivery = mView.findViewById(R.id.rv_effective_delivery);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // Without arguments, the request below is sent with a null bill code.
            mBillCode = arguments.getString("parameter1");
        }
        mAdapter = new LoanRecordAdapter();
        mRvEffectiveDelivery.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvEffectiveDelivery.setAdapter(mAdapter);
        // Called only after the adapter is attached, so a response always finds mAdapter set.
        getDataList();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Hands the server list to the adapter's clearData. It returns without touching the adapter if
     * CheckUtils reports the adapter empty.
     */
    private void setDataList(List<LoanListRes> data) {
        if (CheckUtils.isEmpty(mAdapter)) {
            return;
        }
        mAdapter.clearData(data);

    }

    /**
     * 请求数据
     */
    private void getDataList() {
        DBDataManager.getSingleton()
                .getAppApi()
                .getOrderInstallMent(mBillCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<LoanListRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<LoanListRes>> response) {
                        // Only code 0 fills the list; any other code goes to onAmFailed and only a
                        // toast is shown.
                        if (response.getCode() == 0) {
                            setDataList(response.getData());
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<LoanListRes>> response) {
                        hideLoading();
                        // Uses the fixed no-results text when the server message is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "没有搜索到结果" : response.getMsg());
                    }
                });
    }
}
