/*
 * Loads the usage-code date list for the real appointment screen and submits a real appointment,
 * reporting to the presenter passed to the constructor. Both requests run on the io scheduler,
 * deliver on the main thread, and treat null response data as a failure that calls setError with
 * the server message.
 */
package com.prilania.fed.liutopia.db.view.task.model;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.DbCommitAppointmentReq;
import com.prilania.fed.liutopia.db.model.entity.res.StoreCarRes;
import com.prilania.fed.liutopia.db.view.task.contract.RealPreliminaryContract;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealPreliminaryModel extends BaseModel implements RealPreliminaryContract.Model {
    private RealPreliminaryContract.Presenter mPresenterListener;

    public RealPreliminaryModel(RealPreliminaryContract.Presenter presenter) {
        mPresenterListener = presenter;
    }

    /**
     * The two usage codes are forwarded unchanged. An empty list counts as success and goes to
     * setData, because only null data is rerouted to onAmFailed.
     */
    @Override
    public void getData(String usageCode1, String usageCode2) {
        DBDataManager.getSingleton().getAppApi().getAppointDate(usageCode1, usageCode2).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<StoreCarRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<StoreCarRes>> baseResponse) {
                        if (baseResponse.getData() == null) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        mPresenterListener.setData(baseResponse.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<StoreCarRes>> baseResponse) {
                        mPresenterListener.setError(baseResponse.getMsg());
                    }
                });
    }

    /**
     * usageCode always holds exactly two entries in the order usageCode1, usageCode2, even when
     * either is null. appointDefine is always the single tag APPOINT_REAL. No custom day bounds or
     * freedVehicle value are set here, so the request carries only appointDay, the usage codes,
     * billCode, remark and zwCode.
     */
    @Override
    public void commitFollow(String billCode, String remark, String appointDay, String usageCode1,String usageCode2,String zwCode) {
        List<String> code = new ArrayList<>();
        code.add(usageCode1);
        code.add(usageCode2);
        List<String> appointDefine = new ArrayList<>();
        appointDefine.add("APPOINT_REAL");
        DbCommitAppointmentReq dbCommitAppointmentReq = new DbCommitAppointmentReq();
        dbCommitAppointmentReq.setAppointDay(appointDay);
        dbCommitAppointmentReq.setAppointDefine(appointDefine);
        dbCommitAppointmentReq.setUsageCode(code);
        dbCommitAppointmentReq.setBillCode(billCode);
        dbCommitAppointmentReq.setRemark(remark);
        dbCommitAppointmentReq.setZwCode(zwCode);
        DBDataManager.getSingleton().getAppApi().saveAppoint(dbCommitAppointmentReq).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {

                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        // A success callback with null data is treated as a failure, so
                        // setCommitSuccess is called only when the save returns non-null data.
                        if (baseResponse.getData() == null) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        mPresenterListener.setCommitSuccess();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        mPresenterListener.setError(baseResponse.getMsg());
                    }
                });
    }
}
