/*
 * Loads test-drive appointment details, uploads and validates photos, saves image keys, cancels
 * the drive, starts and stops the vehicle and creates the contract, handing every outcome to the
 * DriveDetailsPresenter given at construction. Calls through RBDataManager's API run on the Rx io
 * scheduler and report on the Android main thread through LiUtopiaRequestListener, where a
 * non-zero code or a failure becomes a false or null result plus the server message. Photo uploads
 * instead compress the picked file, post it as a multipart form through the gateway's OkHttp
 * client, and parse the JSON reply with Gson into a BaseResponse. The presenter is the only shared
 * state, and the Rx callbacks, apart from those in callPhoneOrAddFriend, check it for null before
 * use.
 */
package com.prilania.fed.liutopia.rb.view.drive.model;

import android.net.Uri;

import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.LiBaseConst;
import com.seldato.wpsdk.WPSdk;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseModel;
import com.prilania.fed.base.view.utils.BitmapUtils;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AccompanyReq;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveFinishReq;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveImageReq;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.req.VehicleBeginReq;
import com.prilania.fed.liutopia.rb.model.entity.res.AuthorizedRes;
import com.prilania.fed.liutopia.rb.model.entity.res.DriveCardBean;
import com.prilania.fed.liutopia.rb.view.drive.contract.DriveDetailsContract;
import com.prilania.fed.liutopia.rb.view.drive.presenter.DriveDetailsPresenter;
import com.prilania.fed.react.bean.AppointContractInfoTo;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.react.bean.ImageBean;
import com.prilania.fed.react.bean.SearchCustomerBean;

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

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: Model - 试乘试驾
 */
public class DriveDetailsModel extends BaseModel implements DriveDetailsContract.Model {
    /**
     * Receiver of every result this model produces; it is set once in the constructor and never
     * reassigned in this class.
     */
    private DriveDetailsPresenter mPresenterListener;

    /**
     * Only stores the presenter; no request starts until one of the contract methods is called.
     */
    public DriveDetailsModel(DriveDetailsPresenter mPresenterListener) {
        this.mPresenterListener = mPresenterListener;
    }

    @Override
    public void getDetails(String appointCode) {
        // The io scheduler keeps the request off the UI thread, and observeOn delivers the
        // listener callbacks on the main thread, so the presenter can update views directly from
        // them.
        RBDataManager.getSingleton().getAppApi().queryDriveByAppointCode(appointCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DriveDetailsRes>() {
                    // Reached when the request completes at the transport level; the business code
                    // inside the response still decides success.
                    @Override
                    public void onAmSucceed(BaseResponse<DriveDetailsRes> result) {
                        if (mPresenterListener == null) return;
                        // A zero code with a payload is the only success case; a non-zero code and
                        // a missing payload both give the presenter null plus the server message.
                        if (result.getCode() != 0 || result.getData() == null) {
                            mPresenterListener.setDetailsData(null, result.getMsg());
                            return;
                        }
                        DriveDetailsRes data = result.getData();
                        // Joins the accompanying customers' names into one display string, each
                        // followed by a space, e.g. names Li and Wang give "Li Wang " with a
                        // trailing space. With an empty list, drivePersons keeps the value the
                        // server sent.
                        if (!CheckUtils.isEmpty(data.getAccompanyToList())) {
                            StringBuffer buffer = new StringBuffer();
                            for (SearchCustomerBean bean : data.getAccompanyToList()) {
                                buffer.append(bean.getCustomerName()).append(" ");
                            }
                            data.setDrivePersons(buffer.toString());
                        }
                        // An empty message is what the presenter receives alongside data on
                        // success.
                        mPresenterListener.setDetailsData(data, "");
                    }

                    // Failure path of the listener; the presenter gets null details and whatever
                    // message the response carries.
                    @Override
                    public void onAmFailed(BaseResponse<DriveDetailsRes> result) {
                        if (mPresenterListener == null) return;
                        mPresenterListener.setDetailsData(null, result.getMsg());
                    }
                });
    }

    @Override
    public void upLoad(int upLoadType, File file, int position) {
        // The compressed copy at the path returned by compressImage is what gets uploaded, not the
        // picked file itself.
        File outImage = new File(BitmapUtils.compressImage(file.getAbsolutePath()));
        String fileName = outImage.getName();
        // Strips the extension after the last dot. For example, "abc.png" is sent as filename=abc,
        // while the multipart part keeps the full "abc.png"; a name without one is sent whole.
        int dotIndex = fileName.lastIndexOf('.');
        fileName = dotIndex > 0 ? fileName.substring(0, dotIndex) : fileName;
        // Every upload in this class labels its file part with the image/png media type.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), outImage);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", outImage.getName(), fileBody)
                .build();
        // The host is read from the gateway config on each call. The extension-free name is
        // URI-encoded so spaces or non-ASCII characters stay intact inside the query string.
        Request request = new Request.Builder()
                .url(RBDataManager.getSingleton().getApiGateway().getApiConfig().getDomain()
                        + "/chj-service-tur/api/tur-upload/file?prefix=tur&filename=" + Uri.encode(fileName) + "&bucket=INTERNAL")
                .post(requestBody)
                .build();
        // enqueue returns at once, and OkHttp runs the callback on one of its own worker threads,
        // not the main thread, so the presenter methods below are invoked off the UI thread.
        RBDataManager.getSingleton().getApiGateway().getClientBuilder().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network-level failure reports null data with a fixed error message through
                // setImageData.
                mPresenterListener.setImageData(null, "数据错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only responses with a 2xx status are parsed; for any other status the body is
                // closed and the HTTP reason phrase is passed on.
                if (response.isSuccessful()) {
                    try {
                        // Building a JSONObject first makes a malformed body throw JSONException,
                        // which the catch below turns into an error result; the object is then
                        // turned back into a string for Gson.
                        JSONObject content = new JSONObject(response.body().string());
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic type
                        // BaseResponse<ImageBean>, so Gson fills data with an ImageBean rather
                        // than a generic map.
                        Type type = new TypeToken<BaseResponse<ImageBean>>() {
                        }.getType();
                        BaseResponse<ImageBean> bean = gson.fromJson(String.valueOf(content), type);
                        // On code 0 data is kept and msg is empty; on any other code data is null
                        // and msg carries the server message.
                        ImageBean data = bean.getCode() == 0 ? bean.getData() : null;
                        String msg = bean.getCode() == 0 ? "" : bean.getMsg();
                        if (upLoadType == LiBaseConst.DRIVE_CHOOSE_PIC) {
                            mPresenterListener.setImageData(data, msg);
                        } else {
                            mPresenterListener.setPersonImageData(data, msg, position);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mPresenterListener.setImageData(null, "数据错误");
                    }
                } else {
                    // The body was never read on this path, so it is closed here to release the
                    // connection.
                    response.close();
                    mPresenterListener.setImageData(null, response.message());
                }
            }
        });
    }

    @Override
    public void upLoadDrive(int type, File file) {
        File outImage = new File(BitmapUtils.compressImage(file.getAbsolutePath()));
        // getFileType turns the picker request code into 1 or 2; any other code yields 0, which
        // still goes into the URL.
        int fileType = getFileType(type);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), outImage);
        // The form field driveImg and the driving-license path are what set this request apart
        // from uploadIdCard, which otherwise builds the same request.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("driveImg", outImage.getName(), fileBody)
                .build();
        Request request = new Request.Builder()
                .url(RBDataManager.getSingleton().getApiGateway().getApiConfig().getDomain()
                        + "/chj-service-rb/api/rb-appoint-record/driving-license/validted?type=" + fileType)
                .post(requestBody)
                .build();
        RBDataManager.getSingleton().getApiGateway().getClientBuilder().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mPresenterListener.setImageData(null, "数据错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject content = new JSONObject(response.body().string());
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<DriveCardBean>>() {
                        }.getType();
                        BaseResponse<DriveCardBean> bean = gson.fromJson(String.valueOf(content), type);
                        // A rejected image is reported through showError, and neither card
                        // callback fires.
                        if (bean.getCode() != 0) {
                            mPresenterListener.showError(bean.getMsg());
                            return;
                        }
                        DriveCardBean data = bean.getData();
                        // fileType 1 goes to the front-side callback; 2, and also 0 from an
                        // unrecognised request code, go to the back-side one.
                        if (fileType == 1) {
                            mPresenterListener.showDrivePositive(data);
                        } else {
                            mPresenterListener.showDriveDeputy(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse errors and non-2xx responses fall back to setImageData with null
                        // rather than to the licence callbacks.
                        mPresenterListener.setImageData(null, "数据错误");
                    }
                } else {
                    response.close();
                    mPresenterListener.setImageData(null, response.message());
                }
            }
        });
    }

    @Override
    public void uploadIdCard(int type, File file) {
        File outImage = new File(BitmapUtils.compressImage(file.getAbsolutePath()));
        int fileType = getFileType(type);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), outImage);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("idCardImg", outImage.getName(), fileBody)
                .build();
        Request request = new Request.Builder()
                .url(RBDataManager.getSingleton().getApiGateway().getApiConfig().getDomain()
                        + "/chj-service-rb/api/rb-appoint-record/idCard-license/validted?type=" + fileType)
                .post(requestBody)
                .build();
        RBDataManager.getSingleton().getApiGateway().getClientBuilder().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mPresenterListener.setImageData(null, "数据错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same status handling as the licence upload: a 2xx status is parsed, and any
                // other status is closed and reported by its reason phrase.
                if (response.isSuccessful()) {
                    try {
                        JSONObject content = new JSONObject(response.body().string());
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<DriveCardBean>>() {
                        }.getType();
                        BaseResponse<DriveCardBean> bean = gson.fromJson(String.valueOf(content), type);
                        if (bean.getCode() != 0) {
                            mPresenterListener.showError(bean.getMsg());
                            return;
                        }
                        DriveCardBean data = bean.getData();
                        // As with the licence, 1 selects the front side and every other value the
                        // back side.
                        if (fileType == 1) {
                            mPresenterListener.showIdCardPositive(data);
                        } else {
                            mPresenterListener.showIdCardDeputy(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mPresenterListener.setImageData(null, "数据错误");
                    }
                } else {
                    response.close();
                    mPresenterListener.setImageData(null, response.message());
                }
            }
        });
    }

    @Override
    public void modifyImage(List<ImageBean> mImageKey, String appointCode, String employeeAccountId, String instructSource) {
        // Joins the image keys with commas and no trailing comma, e.g. keys a, b and c give
        // "a,b,c". An empty list leaves the string empty, and the request is still sent.
        StringBuffer buffer = new StringBuffer();
        if (!CheckUtils.isEmpty(mImageKey)) {
            for (int i = 0; i < mImageKey.size(); i++) {
                buffer.append(mImageKey.get(i).getKey());
                if (i != mImageKey.size() - 1) {
                    buffer.append(",");
                }
            }
        }
        // Saves the whole key list for the appointment in one request; the presenter learns the
        // outcome through setModifyImage as a success flag plus message.
        RBDataManager.getSingleton().getAppApi().setDriveImage(new DriveImageReq(appointCode, buffer.toString(),
                employeeAccountId, instructSource))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> result) {
                        if (mPresenterListener == null) return;
                        if (result.getCode() != 0) {
                            mPresenterListener.setModifyImage(false, result.getMsg());
                            return;
                        }
                        mPresenterListener.setModifyImage(true, "");
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> result) {
                        if (mPresenterListener == null) return;
                        mPresenterListener.setModifyImage(false, result.getMsg());
                    }
                });
    }

    @Override
    public void modifyPersonImage(ImageBean bean, SearchCustomerBean customer, int position, boolean isDelete) {
        // When not deleting and the image bean is empty, no request is sent and the presenter
        // receives no callback. A delete sends an empty string in place of the key, so bean is not
        // read in that case.
        if (isDelete || !CheckUtils.isEmpty(bean)) {/*不是删除，就要有数据，否则不请求接口*/
            // The appointment code, account id and accompany code all come from the customer row;
            // position is not sent and only travels through to setModifyPersonImage.
            RBDataManager.getSingleton().getAppApi().updateAttemptAgreement(new AccompanyReq(customer.getAppointCode(),
                    isDelete ? "" : bean.getKey(),
                    customer.getCustomerAccountId(),
                    customer.getDriveAccCode()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiUtopiaRequestListener<Object>() {
                        @Override
                        public void onAmSucceed(BaseResponse<Object> result) {
                            if (mPresenterListener == null) return;
                            if (result.getCode() != 0) {
                                mPresenterListener.setModifyPersonImage(false, result.getMsg(), position);
                                return;
                            }
                            mPresenterListener.setModifyPersonImage(true, "", position);
                        }

                        @Override
                        public void onAmFailed(BaseResponse<Object> result) {
                            if (mPresenterListener == null) return;
                            mPresenterListener.setModifyPersonImage(false, result.getMsg(), position);
                        }
                    });
        }
    }

    @Override
    public void cancelDrive(String appointCode, String employeeAccountId, String instructSource, String cancelType) {
        // The request object carries only the appointment code and the cancel type.
        DriveFinishReq.AchieveAttemptDriveVo achieveAttemptDriveVo = new DriveFinishReq.AchieveAttemptDriveVo();
        // 预约编码
        achieveAttemptDriveVo.setAppointCode(appointCode);
        achieveAttemptDriveVo.setCancelType(cancelType);
        RBDataManager.getSingleton().getAppApi().cancelDrive(achieveAttemptDriveVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> result) {
                        // As elsewhere, a zero code maps to true with an empty message, and
                        // anything else to false with the server text.
                        if (mPresenterListener == null) return;
                        if (result.getCode() != 0) {
                            mPresenterListener.setCancelDrive(false, result.getMsg());
                            return;
                        }
                        mPresenterListener.setCancelDrive(true, "");
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> result) {
                        if (mPresenterListener == null) return;
                        mPresenterListener.setCancelDrive(false, result.getMsg());
                    }
                });
    }

    @Override
    public void callPhoneOrAddFriend(String customerAccountId, String customerName, boolean isAddFriendLock) {
        // The logged-in user is read from the cached JSON; if none can be parsed, the user is
        // prompted to log in again and nothing is requested.
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            ToastUtil.shortShow("请重新登录");
            return;
        }
        // Looks up the customer by account id on behalf of the current employee; the returned
        // payload is used as a plain string in both branches below.
        RBDataManager.getSingleton().getCustomerApi()
                .searchCustomerByAccountId(new QueryCustomerReq(userInfo.getEmployeeAccountId(), customerAccountId, "RB", 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> result) {
                        // A non-zero code or missing data stops here. The message is shown only
                        // when data is non-null, so a non-zero code with null data ends without
                        // any feedback.
                        if (result.getCode() != 0 || result.getData() == null) {
                            if (result.getData() != null)
                                ToastUtil.shortShow(result.getMsg());
                            return;
                        }
                        // With isAddFriendLock set, the payload string goes to WPSdk.addFriend as
                        // the first argument and, appended to customerName, as the second, e.g.
                        // name Li and payload 123 give "Li123"; otherwise the string goes to
                        // showCallPhone.
                        if (isAddFriendLock) {/*加好友*/
                            WPSdk.getInstance().addFriend(result.getData().toString(), String.valueOf(customerName + result.getData().toString()), "");
                        } else {
                            mPresenterListener.showCallPhone(result.getData().toString());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> result) {
                        // Falls back to a fixed prompt when the server message is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(result.getMsg()) ? "数据获取异常，请重新登录" : result.getMsg());
                    }
                });
    }


    @Override
    public void beginTempVehicle(String appointCode, String customerAccountId, String customerName, String customerPhone, String employeeAccountId,
                                 String storeCode, String vin, int vehicleCtrlType) {
        // Fills the begin request field by field from the arguments; instructSource is fixed to
        // "30", the same value stopVehicle sends.
        VehicleBeginReq beginReq = new VehicleBeginReq();
        beginReq.setAppointCode(appointCode);
        beginReq.setCustomerAccountId(customerAccountId);
        beginReq.setCustomerName(customerName);
        beginReq.setCustomerPhone(customerPhone);
        beginReq.setEmployeeAccountId(employeeAccountId);
        beginReq.setInstructSource("30");
        beginReq.setStoreCode(storeCode);
        beginReq.setVehicleCtrlType(vehicleCtrlType);
        beginReq.setVin(vin);
        RBDataManager.getSingleton().getAppApi().vehicleBegin(beginReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<AuthorizedRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<AuthorizedRes> result) {
                        if (mPresenterListener == null) return;
                        if (result.getCode() != 0) {
                            mPresenterListener.showDriveAuthorized(false, result.getMsg(), null);
                            return;
                        }
                        AuthorizedRes data = result.getData();
                        // A zero code alone is not enough: an empty payload reports false with an
                        // empty message and still passes the data through.
                        mPresenterListener.showDriveAuthorized(!CheckUtils.isEmpty(data), "", data);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<AuthorizedRes> result) {
                        if (mPresenterListener == null) return;
                        mPresenterListener.showDriveAuthorized(false, result.getMsg(), null);
                    }
                });
    }

    @Override
    public void stopVehicle(String appointCode) {
        // Stopping reports through the same showDriveAuthorized callback as beginTempVehicle, so
        // that callback alone does not tell the presenter which request produced the result.
        RBDataManager.getSingleton().getAppApi().vehicleStop(appointCode, "30")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<AuthorizedRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<AuthorizedRes> result) {
                        if (mPresenterListener == null) return;
                        if (result.getCode() != 0) {
                            mPresenterListener.showDriveAuthorized(false, result.getMsg(), null);
                            return;
                        }
                        AuthorizedRes data = result.getData();
                        // Same rule as on start: success also needs a non-empty AuthorizedRes
                        // payload.
                        mPresenterListener.showDriveAuthorized(!CheckUtils.isEmpty(data), "", data);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<AuthorizedRes> result) {
                        if (mPresenterListener == null) return;
                        mPresenterListener.showDriveAuthorized(false, result.getMsg(), null);
                    }
                });
    }


    @Override
    public void createElectionProtocol(AppointContractInfoTo infoTo, int signCode, int position) {
        // signCode and position are not sent to the server; they are only carried through to
        // driveSignSuccess so the presenter can match the result to its row.
        RBDataManager.getSingleton().getAppApi().createAppointContract(infoTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> result) {
                        if (mPresenterListener == null) return;
                        if (result.getCode() != 0) {
                            mPresenterListener.showError(result.getMsg());
                            return;
                        }
                        // The payload, whatever shape Gson gave it, reaches the presenter as text
                        // through toString.
                        mPresenterListener.driveSignSuccess(signCode, position, result.getData().toString());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> result) {
                        if (mPresenterListener == null) return;
                        mPresenterListener.showError(result.getMsg());
                    }
                });
    }

    /**
     * Parses the cached "userInfo" JSON into a UserInfo. Any parse exception gives null, and so
     * does an empty cached string, because Gson returns null for empty input.
     */
    private UserInfo getUserInfo() {
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            return new GsonBuilder().create().fromJson(DataCacheSingleton.get().getString("userInfo", ""), type);
        } catch (Exception e) {
            return null;
        }
    }

    // Maps a picker request code to the upload type: 1 for the front side, 2 for the back side
    private int getFileType(int type) {
        int fileType = 0;
        // Licence and ID-card codes share this mapping, so both uploads send the server the same 1
        // or 2 for each side; unrecognised codes reach default and leave 0.
        switch (type) {
            case LiBaseConst.DRIVE_POSITIVE_PHOTO:
                fileType = 1;
                break;
            case LiBaseConst.DRIVE_DEPUTY_PHOTO:
                fileType = 2;
                break;
            case LiBaseConst.CARD_POSITIVE_PHOTO:
                fileType = 1;
                break;
            case LiBaseConst.CARD_DEPUTY_PHOTO:
                fileType = 2;
                break;
            default:
                break;
        }
        return fileType;
    }
}
