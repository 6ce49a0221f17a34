/*
 * Sends the requests behind the entry and pre-notification appointment screen and passes every
 * outcome to the presenter given to the constructor. Two request styles are used. App API
 * observables are subscribed on the io scheduler and observed on the Android main thread, and
 * their listener treats a response with null data as a failure. The image upload uses a raw OkHttp
 * multipart call, and its callback hands the response to getUpLoadPic, which re-emits it through
 * RxUtil.rxSchedulerHelper before parsing it. The presenter is the only shared state, and the
 * public methods do not depend on each other's call order.
 */
package com.prilania.fed.liutopia.db.view.task.model;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.DbCommitAppointmentReq;
import com.prilania.fed.liutopia.db.model.entity.res.AppointMonthRes;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.view.task.contract.CreatePreliminaryContract;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建进场和预通知
 */

public class CreatePreliminaryModel extends BaseModel implements CreatePreliminaryContract.Model {

    /**
     * Receives every result and error from this model, and is set once in the constructor.
     */
    private CreatePreliminaryContract.Presenter mPresenterListener;
    private static Gson mGson = new GsonBuilder().create();

    public CreatePreliminaryModel(CreatePreliminaryContract.Presenter presenter) {
        mPresenterListener = presenter;
    }

    /**
     * Returns at once, because the call is enqueued. The outcome, either an ImageBean or an error,
     * reaches the presenter later through getUpLoadPic.
     */
    @Override
    public void upLoad(File file) {

        String fileName = file.getName();
        // Drops the extension after the last dot so a name like "photo.png" is sent as "photo". A
        // name without an extension is sent whole.
        int dotIndex = fileName.lastIndexOf('.');
        String name = dotIndex > 0 ? fileName.substring(0, dotIndex) : fileName;

        // The part is always labelled image/png whatever the file's real extension is. The
        // multipart field is named "file" and carries the full file name, extension included.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //创建RequestBody
        RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
        MultipartBody mBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body).build();
        // The domain comes from the gateway config, and the base name goes encoded into the
        // "filename" query parameter.
        Request request = new Request.Builder()
                .url(DBDataManager.getSingleton().getApiGateway().getApiConfig().getDomain()
                        + "/velveria-db-app/app/v1-0/common/file-upload?prefix=db&filename=" + Uri.encode(name) + "&bucket=INTERNAL")
                .post(mBody)
                .build();
        // enqueue runs the request off the calling thread, so the callbacks below fire on an
        // OkHttp worker thread and not on the main thread.
        Call call = DBDataManager.getSingleton().getApiGateway().getClientBuilder().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout are reduced to null, and
                // getUpLoadPic turns that into setError(null). The IOException itself is not
                // passed on.
                getUpLoadPic(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every HTTP status arrives here, error statuses included. getUpLoadPic tells them
                // apart with isSuccessful.
                getUpLoadPic(response);
            }
        });
    }

    /**
     * appointDefine gets APPOINT_VEHICLE when appointDay is non-empty, and APPOINT_CUSTOM only
     * when both custom bounds are non-empty. For example, appointDay given with the start given
     * and the end empty yields just [APPOINT_VEHICLE]. If all three are empty, the list is sent
     * empty.
     */
    @Override
    public void commitFollow(String remark, String billCode, String appointDay, String appointCustomDayStart, String appointCustomDayEnd) {

        List<String> appointDefine = new ArrayList<>();
        if (!CheckUtils.isEmpty(appointDay)) {
            appointDefine.add("APPOINT_VEHICLE");
        }
        if (!CheckUtils.isEmpty(appointCustomDayStart) && !CheckUtils.isEmpty(appointCustomDayEnd)) {
            appointDefine.add("APPOINT_CUSTOM");
        }
        DbCommitAppointmentReq dbCommitAppointmentReq = new DbCommitAppointmentReq();
        dbCommitAppointmentReq.setAppointCustomDayStart(appointCustomDayStart);
        dbCommitAppointmentReq.setAppointCustomDayEnd(appointCustomDayEnd);
        dbCommitAppointmentReq.setAppointDay(appointDay);
        dbCommitAppointmentReq.setAppointDefine(appointDefine);
        dbCommitAppointmentReq.setBillCode(billCode);
        // freedVehicle is always "YES" for requests built here, whatever the inputs are.
        dbCommitAppointmentReq.setFreedVehicle("YES");
        dbCommitAppointmentReq.setRemark(remark);
        DBDataManager.getSingleton().getAppApi().saveAppoint(dbCommitAppointmentReq).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        // A reply that reached the success callback but has null data is rerouted
                        // to onAmFailed. The presenter then gets setError with the reply's message
                        // instead of setCommitSuccess.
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

    /**
     * The queried month is always the current one, formatted as yyyy-MM by DateUtils, so callers
     * cannot ask for another month. The other four arguments are passed through unchanged.
     */
    @Override
    public void getDateByMonth(String billCode, String appointType, String vehicleCode, String appointNo) {
        DBDataManager.getSingleton()
                .getAppApi()
                .queryAppointByMonth(DateUtils.getNowTimeByFormat("yyyy-MM"),billCode,vehicleCode,appointNo,appointType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<AppointMonthRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<AppointMonthRes> baseResponse) {
                        if (baseResponse.getData() == null) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        AppointMonthRes appointMonth = baseResponse.getData();
                        // appointType "0" sends today and the suggested days to
                        // setPreliminaryTime. Any other value, null included, sends them to
                        // setNotificationTime.
                        if ("0".equals(appointType)) {
                            mPresenterListener.setPreliminaryTime(appointMonth.getToday(), appointMonth.getSuggestDays());
                        } else {
                            mPresenterListener.setNotificationTime(appointMonth.getToday(), appointMonth.getSuggestDays());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<AppointMonthRes> baseResponse) {
                        mPresenterListener.setError(baseResponse.getMsg());
                    }
                });

    }

    /**
     * Wraps the OkHttp response in a one-item observable so that parsing and the presenter calls
     * run on the schedulers that RxUtil.rxSchedulerHelper applies. A null response means the
     * upload failed before any reply came back.
     */
    private void getUpLoadPic(Response response) {
        try {
            Observable.create(new Observable.OnSubscribe<Response>() {
                @Override
                public void call(Subscriber<? super Response> emitter) {
                    emitter.onNext(response);
                }
            })
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(res -> {
                        if (res == null) {
                            mPresenterListener.setError(null);
                            return;
                        }
                        if (res.isSuccessful()) {
                            try {
                                // The body is read once as text and checked by JSONObject, then
                                // re-serialised and parsed by Gson into BaseResponse<ImageBean>.
                                // An unreadable body or malformed JSON lands in the catch and
                                // becomes setError(null). The data is forwarded as parsed, even
                                // when it is null.
                                JSONObject jsonObject = new JSONObject(res.body().string());
                                Gson gson = new Gson();
                                Type type = new TypeToken<BaseResponse<ImageBean>>() {
                                }.getType();
                                String json = String.valueOf(jsonObject);
                                BaseResponse<ImageBean> mRes = gson.fromJson(json, type);
                                ImageBean data = mRes.getData();
                                mPresenterListener.setImageData(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mPresenterListener.setError(null);
                            }

                        } else {
                            // For a non-2xx status the body is closed, and the HTTP reason phrase,
                            // not the server's message field, goes to setError.
                            res.body().close();
                            mPresenterListener.setError(res.message());
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while setting up the stream are only printed here, and the
            // presenter is not told.
            e.printStackTrace();
        }
    }
}
