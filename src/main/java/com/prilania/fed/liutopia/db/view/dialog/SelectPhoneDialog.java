/*
 * Lists the customer phone numbers of one bill in a bottom dialog and lets the user set a default,
 * delete one, or open the add-phone screen. The bill code comes from the arguments in
 * onViewCreated, and each onResume reloads the list through getPhoneData. Set-default and delete
 * arrive from SelectPhoneAdapter through OnSelectPhoneClick; each sends its request and, when the
 * response code is 0, reloads the list. The three requests run on the IO scheduler, deliver
 * results on the main thread and are unsubscribed in onDestroyView.
 */
package com.prilania.fed.liutopia.db.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseDialogFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillMainCustomerPhone;
import com.prilania.fed.liutopia.db.view.dialog.adapter.SelectPhoneAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout comes from setLayoutId; this class looks up its views in onViewCreated rather than
 * overriding onCreateView.
 */
public class SelectPhoneDialog extends BaseDialogFragment implements SelectPhoneAdapter.OnSelectPhoneClick {

    /**
     * The bill code is stored under parameter1 and read back in onViewCreated; a null code is
     * passed on to the query unchanged.
     */
    public static SelectPhoneDialog newInstance(String bcode) {
        SelectPhoneDialog dialog = new SelectPhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("parameter1", bcode);
        dialog.setArguments(bundle);
        return dialog;
    }

    private RecyclerView mRvActivity;
    private ImageView mIvDialogClose;
    private TextView mTvCancel;
    private SelectPhoneAdapter mSelectPhoneAdapter;
    private String mBillCode;//单号
    /**
     * Each field keeps the handle of the latest request of its kind so onDestroyView can
     * unsubscribe it.
     */
    private Subscription mPhoneSubscription;
    private Subscription mDefaultSubscription;
    private Subscription mDeleteSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //底部展示并处理样式
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);

    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_select_phone_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvActivity = (RecyclerView) view.findViewById(R.id.rv_select_phone);
        mTvCancel = (TextView) view.findViewById(R.id.tv_add_phone);
        mIvDialogClose = (ImageView) view.findViewById(R.id.iv_dialog_close);
        mSelectPhoneAdapter = new SelectPhoneAdapter();
        // getArguments() is non-null only for dialogs built by newInstance.
        mBillCode = getArguments().getString("parameter1");

        mIvDialogClose.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            dismiss();
        });

        // Opens the add-phone route with the bill code under parameter1; the dialog is not
        // dismissed, and the next onResume fetches the list again.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // 去添加联系电话
                ARouter.getInstance().build("/db/add/phone").withString("parameter1", mBillCode).navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Routes the adapter's set-default and delete actions to setPhoneDefault and deletePhone
        // below.
        mSelectPhoneAdapter.setOnSelectPhoneClick(this);

    }

    /**
     * Fetching here rather than once in onViewCreated means the list is requested again each time
     * the dialog resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取买车电话
        getPhoneData(mBillCode);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops callbacks from reaching views and resources after the view is gone;
        // hideLoading then clears any loader that a cancelled request left showing.
        if (mPhoneSubscription != null) {
            mPhoneSubscription.unsubscribe();
        }
        if (mDefaultSubscription != null) {
            mDefaultSubscription.unsubscribe();
        }
        if (mDeleteSubscription != null) {
            mDeleteSubscription.unsubscribe();
        }
        hideLoading();
        super.onDestroyView();
    }

    private void getPhoneData(String _billCode) {
        // Every path clears this loader exactly once: success calls hideLoading, and a null list
        // or a failure does so through onAmFailed.
        showLoading();
        mPhoneSubscription = DBDataManager.getSingleton().getAppApi().queryBillCustomerPhone(_billCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<List<DbBillMainCustomerPhone>>() {
            @Override
            public void onAmSucceed(BaseResponse<List<DbBillMainCustomerPhone>> response) {
                // A null list is treated as a failure: a toast is shown and the rows already shown
                // stay as they were. An empty list empties the rows.
                if (null == response.getData()) {
                    onAmFailed(response);
                    return;
                }
                hideLoading();
                mSelectPhoneAdapter.clearData(response.getData());
                // The layout manager and adapter are attached once a list arrives, and again on
                // each reload.
                mRvActivity.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                mRvActivity.setAdapter(mSelectPhoneAdapter);
            }

            @Override
            public void onAmFailed(BaseResponse<List<DbBillMainCustomerPhone>> response) {
                hideLoading();
                // An empty server message falls back to the no_result string.
                ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
            }
        });
    }


    /**
     * billCode comes from the adapter, while the reload after success uses mBillCode.
     */
    @Override
    public void setPhoneDefault(String billCode, int id) {
        //设为默认电话
        showLoading();
        mDefaultSubscription = DBDataManager.getSingleton().getAppApi().saveBillCustomerPhoneDefault(billCode, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<Object>() {
            @Override
            public void onAmSucceed(BaseResponse<Object> response) {
                // A delivered response counts as success only with code 0; e.g. code 1 goes to
                // onAmFailed, which hides the loader and shows its message or no_result.
                if (0 != response.getCode()) {
                    onAmFailed(response);
                    return;
                }
                hideLoading();
                // Reload so the new default shows; getPhoneData shows the loader again.
                getPhoneData(mBillCode);
            }

            @Override
            public void onAmFailed(BaseResponse<Object> response) {
                hideLoading();
                ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
            }
        });
    }

    @Override
    public void deletePhone(int id) {
        //删除电话
        showLoading();
        mDeleteSubscription = DBDataManager.getSingleton().getAppApi().saveBillCustomerPhoneDelete(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<Object>() {
            @Override
            public void onAmSucceed(BaseResponse<Object> response) {
                if (0 != response.getCode()) {
                    onAmFailed(response);
                    return;
                }
                hideLoading();
                // Reload so the deleted row disappears.
                getPhoneData(mBillCode);
            }

            @Override
            public void onAmFailed(BaseResponse<Object> response) {
                hideLoading();
                ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.no_result) : response.getMsg());
            }
        });
    }
}
