/*
 * Backs the create-communication screen with two network calls, whose results go to the presenter
 * given at construction. upLoad posts an image file as multipart form data through the OkHttp
 * client from DBDataManager's gateway. Every outcome, failure included, goes through getUpLoadPic,
 * which parses the reply into an ImageBean or reports an error. commitFollow combines the uploaded
 * image keys with the remark, the orders and the call id into one request, sent through the app
 * API on an IO thread and observed on the main thread.
 */
package com.prilania.fed.liutopia.db.view.customer.model;

import android.net.Uri;

import com.jalsania.base.BaseResponse;
import com.seldato.wpsdk.WPSdk;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.RxUtil;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.DbCommunicationReq;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.liutopia.db.view.customer.contract.CreateCommunicationContract;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class CreateCommunicationModel extends BaseModel implements CreateCommunicationContract.Model {

    private CreateCommunicationContract.Presenter mPresenterListener;
    /**
     * One Gson instance, built once in the static block and shared by all instances, parses the
     * upload replies.
     */
    private static Gson mGson;

    static {
        mGson = new GsonBuilder().create();
    }

    public CreateCommunicationModel(CreateCommunicationContract.Presenter listener) {
        mPresenterListener = listener;
    }

    /**
     * The request is enqueued asynchronously, so this method returns at once; OkHttp runs the
     * callbacks on its own worker thread, and both hand off to getUpLoadPic.
     */
    @Override
    public void upLoad(File file) {
        String fileNameTmp = file.getName();
        // Drops the extension after the last dot; for example "photo.png" becomes
        // "photo". Names without an extension are kept whole.
        int dotIndex = fileNameTmp.lastIndexOf('.');
        // The check dotIndex > 0 also keeps whole any name whose only dot is its first character,
        // such as ".png".
        if (dotIndex > 0) {
            fileNameTmp = fileNameTmp.substring(0, dotIndex);
        }

        // The part is declared as image/png and sent under the form field "file" with the full
        // file name, extension included; only the filename query parameter uses the stripped name,
        // URI-encoded.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody body = new MultipartBody.Builder()//创建RequestBody
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .build();
        Request request = new Request.Builder()//创建Request
                .url(DBDataManager.getSingleton().getApiGateway().getApiConfig().getDomain() + "/velveria-db-app/app/v1-0/common/file-upload?prefix=db&filename=" + Uri.encode(fileNameTmp)+ "&bucket=INTERNAL")
                .post(body)
                .build();

        Call call = DBDataManager.getSingleton().getApiGateway().getClientBuilder().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is passed on as a null response, which getUpLoadPic reports
                // as an error with no message.
                getUpLoadPic(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                getUpLoadPic(response);
            }
        });

    }

    /**
     * Image keys are joined with commas and no trailing comma: keys k1 and k2 give fileKeys
     * "k1,k2", and a list that CheckUtils treats as empty gives an empty string.
     */
    @Override
    public void commitFollow(String follow, List<ImageBean> upLoadSuccess, List<DeliveryOrderRes> orderList, String callId) {
        //留资跟进
        DbCommunicationReq req = new DbCommunicationReq();

        StringBuffer stringBuffer = new StringBuffer();
        if (!CheckUtils.isEmpty(upLoadSuccess)) {
            for (int i = 0; i < upLoadSuccess.size(); i++) {
                stringBuffer.append(upLoadSuccess.get(i).getKey());
                if (i != upLoadSuccess.size() - 1) {
                    stringBuffer.append(",");
                }
            }
        }

        req.setRemark(follow);
        req.setFileKeys(stringBuffer.toString());
        req.setInfoList(orderList);
        req.setCallId(callId);

        DBDataManager.getSingleton().getAppApi().commitCommunication(req).subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<Object>() {

            @Override
            public void onAmSucceed(BaseResponse<Object> objectBaseResponse) {
                // Only code 0 counts as success; any other code is handled like a failed response,
                // and its msg goes to the presenter.
                if (objectBaseResponse.getCode() == 0) {
                    // When the follow-up came from a call, the call log entry for callId is set to
                    // status 1 through WPSdk before the presenter is told.
                    if(!CheckUtils.isEmpty(callId)){
                        WPSdk.getInstance().setCallLogStatus(callId, 1);
                    }
                    mPresenterListener.setCommitSuccess();
                } else {
                    onAmFailed(objectBaseResponse);
                }
            }

            @Override
            public void onAmFailed(BaseResponse<Object> objectBaseResponse) {
                mPresenterListener.setError(objectBaseResponse.getMsg());
            }

        });

    }

    /**
     * Wraps the response in an Observable that emits it once, passes it through
     * RxUtil.rxSchedulerHelper, and handles it in the subscriber; the outer catch only prints any
     * exception that reaches it.
     */
    private void getUpLoadPic(final Response response) {
        try {
            Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    Subscriber subscriber = (Subscriber) o;
                    subscriber.onNext(response);
                }
            }).compose(RxUtil.rxSchedulerHelper()).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    Response response = (Response) o;
                    if (response == null) {
                        mPresenterListener.setError(null);
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The body is read once as a string, checked as JSON by JSONObject,
                            // and then turned back into text for Gson to map onto
                            // BaseResponse<ImageBean>. Invalid JSON or any other exception here is
                            // reported as an error with no message, and a reply without data
                            // passes null to setImageData.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            Type fooType = new TypeToken<BaseResponse<ImageBean>>() {
                            }.getType();
                            BaseResponse<ImageBean> baseResponse = (BaseResponse<ImageBean>) NBSGsonInstrumentation.fromJson(mGson, String.valueOf(jsonObject), fooType);
                            ImageBean resultDTO = baseResponse.getData();

                            mPresenterListener.setImageData(resultDTO);

                        } catch (Exception e) {
                            e.printStackTrace();
                            mPresenterListener.setError(null);
                        }
                    } else {
                        // The status message is read before the response is closed, then sent to
                        // the presenter.
                        String message = response.message();
                        response.close();
                        mPresenterListener.setError(message);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
