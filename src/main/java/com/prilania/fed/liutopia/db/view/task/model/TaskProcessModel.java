/*
 * Drives the task processing screen. It loads a task's detail, uploads images, sends follow-up
 * notes and communications that carry the keys of ImageBeans, and saves a reminder period,
 * reporting each outcome to the presenter given to the constructor. The image upload is a raw
 * OkHttp call whose callback feeds getUpLoadPic, and that method delivers the parsed ImageBean
 * through setImageData. The other calls use app API observables on the io scheduler, observed on
 * the main thread. The success rule differs by call: follow-ups and communications need code 0,
 * while detail loading and the reminder save need non-null data.
 */
package com.prilania.fed.liutopia.db.view.task.model;

import android.net.Uri;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.DbTaskFollowReq;
import com.prilania.fed.liutopia.db.model.entity.req.DbTaskRateReq;
import com.prilania.fed.liutopia.db.model.entity.req.TaskCommunicationReq;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.model.entity.res.TaskProcessRes;
import com.prilania.fed.liutopia.db.view.task.contract.TaskProcessContract;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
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

public class TaskProcessModel extends BaseModel implements TaskProcessContract.Model {

    /**
     * The single receiver of every result and error from this model, set in the constructor.
     */
    private TaskProcessContract.Presenter mPresenterListener;
    private static Gson mGson = new GsonBuilder().create();

    public TaskProcessModel(TaskProcessContract.Presenter presenter) {
        mPresenterListener = presenter;
    }


    /**
     * billCode is sent as the task id for the detail lookup. A null detail is rerouted to setError
     * instead of setData.
     */
    @Override
    public void getData(String billCode) {
        DBDataManager.getSingleton().getAppApi().getTaskById(billCode).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<TaskProcessRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<TaskProcessRes> baseResponse) {
                        if (baseResponse.getData() == null) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        mPresenterListener.setData(baseResponse.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<TaskProcessRes> baseResponse) {
                        mPresenterListener.setError(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Same upload flow as the preliminary screen. The extension after the last dot is dropped, so
     * "img.png" becomes "img", and a name without one is sent whole.
     */
    @Override
    public void upLoad(File file) {
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf('.');
        String name = dotIndex > 0 ? fileName.substring(0, dotIndex) : fileName;

        // Every upload is labelled image/png, whatever the file's real type, and the multipart
        // field "file" keeps the full file name with its extension.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //创建RequestBody
        RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);


        MultipartBody mBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body).build();
        Request request = new Request.Builder()
                .url(DBDataManager.getSingleton().getApiGateway().getApiConfig().getDomain()
                        + "/velveria-db-app/app/v1-0/common/file-upload?prefix=db&filename=" + Uri.encode(name) + "&bucket=INTERNAL")
                .post(mBody)
                .build();
        // The call is queued asynchronously, so upLoad returns before any reply. Both callbacks
        // run off the main thread and hand over to getUpLoadPic.
        Call call = DBDataManager.getSingleton().getApiGateway().getClientBuilder().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure becomes null, which getUpLoadPic reports as setError(null).
                // The exception is discarded.
                getUpLoadPic(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                getUpLoadPic(response);
            }
        });
    }

    /**
     * The image keys are joined with commas and no trailing separator. Keys k1, k2 and k3 become
     * "k1,k2,k3", one key stays as it is, and an empty or null list sends "". billCode is sent as
     * the task id.
     */
    @Override
    public void commitFollow(String content, List<ImageBean> upLoadImageData, String billCode) {
        DbTaskFollowReq dbTaskFollowReq = new DbTaskFollowReq();
        StringBuffer stringBuffer = new StringBuffer();
        if (!CheckUtils.isEmpty(upLoadImageData)) {
            for (int i = 0; i < upLoadImageData.size(); i++) {
                stringBuffer.append(upLoadImageData.get(i).getKey());
                // The comma is skipped after the last element, which is what keeps a trailing
                // separator out of the joined string.
                if (i != upLoadImageData.size() - 1) {
                    stringBuffer.append(",");
                }
            }
        }
        dbTaskFollowReq.setFollowContent(content);
        dbTaskFollowReq.setFollowFileKeyStr(stringBuffer.toString());
        dbTaskFollowReq.setTaskId(billCode);
        DBDataManager.getSingleton().getAppApi().commitTaskFollow(dbTaskFollowReq).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        // Success here is decided by code 0 and not by data, so a reply with code
                        // 0 and null data still calls setCommitSuccess.
                        if (baseResponse.getCode() != 0) {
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
     * The image keys are joined the same way as in commitFollow. zwCode is sent as the business
     * category code and customId as the customer id.
     */
    @Override
    public void commitCommunication(String message, List<ImageBean> upLoadImageData, String billCode, String zwCode, String customId) {
        TaskCommunicationReq taskCommunicationReq = new TaskCommunicationReq();
        StringBuffer stringBuffer = new StringBuffer();
        if (!CheckUtils.isEmpty(upLoadImageData)) {
            for (int i = 0; i < upLoadImageData.size(); i++) {
                stringBuffer.append(upLoadImageData.get(i).getKey());
                if (i != upLoadImageData.size() - 1) {
                    stringBuffer.append(",");
                }
            }
        }

        taskCommunicationReq.setRemark(message);
        taskCommunicationReq.setFileKeys(stringBuffer.toString());
        taskCommunicationReq.setBillCode(billCode);
        taskCommunicationReq.setBizCategoryCode(zwCode);
        taskCommunicationReq.setCustomerId(customId);
        // stepId is the fixed value 75 for every communication sent from this model.
        taskCommunicationReq.setStepId(75);
        DBDataManager.getSingleton().getAppApi().taskCreateCommunication(taskCommunicationReq).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        // As with follow-ups, only code 0 counts as success, and the data field is
                        // not checked.
                        if (baseResponse.getCode() != 0) {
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

    @Override
    public void saveReta(String billCode, String retaTime) {
        // retaTime needs at least one '/' followed by a non-empty segment, or these lines throw
        // before any request is built. The segment after the first slash loses its last character:
        // "a/12h" gives "12h", which becomes "12". In "a/3d/x" the middle segment "3d" is used,
        // giving "3".
        String data = retaTime.split("/")[1];
        String remindTime = data.substring(0, data.length() - 1);

        DbTaskRateReq dbTaskRateReq = new DbTaskRateReq();
        dbTaskRateReq.setTaskId(billCode);
        dbTaskRateReq.setUrgePeriod(remindTime);
        DBDataManager.getSingleton().getAppApi().saveRate(dbTaskRateReq).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        if (baseResponse.getData() == null) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        // setReta is called only when the save returns non-null data. Otherwise
                        // the presenter gets setError with the server message.
                        mPresenterListener.setReta();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        mPresenterListener.setError(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Re-emits the OkHttp response as a one-item observable so that handling runs on the
     * schedulers set by RxUtil.rxSchedulerHelper. A null response marks a transport failure.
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
                                // The body text is read once, checked as JSON, re-serialised and
                                // mapped by Gson to BaseResponse<ImageBean>. Any read or parse
                                // error is caught and reported as setError(null). Otherwise the
                                // data is forwarded even when it is null.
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
                            // For a non-2xx status the whole response is closed, and its HTTP
                            // reason phrase is passed to setError.
                            res.close();
                            mPresenterListener.setError(res.message());
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while building the stream are only printed, and the presenter gets
            // no callback for them.
            e.printStackTrace();
        }
    }
}
